/*
 * Hosts a WebView that loads the URL passed in the fragment arguments, sending login-derived
 * request headers or a loyalty cookie, or handing the URL to another app. The WebViewClient routes
 * every navigation. Shopping-list links feed a JSON product into the shopping-list flow, some
 * hosts and mailto links open in external apps, a close link pops back, and other pages reload,
 * with the headers only on the starting host. The WebChromeClient turns a page's file-input
 * request into a chooser offering file selection and, when possible, a camera capture.
 * onActivityResult then returns the chosen or captured URI. urlIniziale, headers and
 * mFilePathCallback are the state shared by these paths.
 */
package com.evdedex.md.app.ui.html;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleExtMethodAdapter;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.ui.listaspesa.ListaSpesaViewModel;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends Fragment {

    private WebViewModel notificationsViewModel;
    FrameLayout web;
    ImageView btBack;
    TextView title;
    WebView MyWebView;
    /**
     * Filled once in onCreateView and resent on every navigation to the starting host.
     */
    HashMap<String, String> headers = new HashMap<>();
    /**
     * Read from the "eliminaAccount" argument; only checkIfIsEliminaAccount acts on it.
     */
    boolean isEliminaAccount = false;
    SimpleWebViewClient swc = new SimpleWebViewClient();
    /**
     * Starting URL that isExternalLink and isSameHostAsIniziale compare against.
     */
    private String urlIniziale = "";
    /**
     * Pending callback from the page's file input; it is answered once, then cleared so a new
     * request can be stored.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * "file:"-prefixed path of the temp image the camera is told to write to; used when the result
     * carries no data.
     */
    private String mCameraPhotoPath;
    public static final int INPUT_FILE_REQUEST_CODE = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        notificationsViewModel = ViewModelProviders.of(this).get(WebViewModel.class);
        ((HomePage_Activity)getActivity()).showNavView(false);
        Engine.changeColorStatusBar(getActivity(), R.color.cl_bianco);
        View v = inflater.inflate(R.layout.fragment_web, container, false);
        String url = this.getArguments().getString("url_web", "");
        urlIniziale = this.getArguments().getString("url_web", "");
        isEliminaAccount = this.getArguments().getBoolean("eliminaAccount");
        web = v.findViewById(R.id.webview);
        title = v.findViewById(R.id.title);
        btBack = v.findViewById(R.id.imageView152);
        // The WebView is created in code and placed inside the layout's FrameLayout.
        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);
        // A logged-in user gets one of three treatments: a loyalty cookie for the matching prefix,
        // an external app for "ext" URLs, or identity headers otherwise. Without a login only a
        // token header is sent.
        if (Costanti.staticBeans.userLoggato != null) {
            if (urlIniziale.startsWith("https://loyalty.test.example/")) {
                setCookie(urlIniziale);
            } else if (urlIniziale.startsWith("ext")){
                // The first three characters are dropped, so "extABC" opens "ABC" in whatever app
                // handles ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlIniziale.substring(3)));
                Engine.getContext().startActivity(intent);
            } else {
                // A NullPointerException from a missing field stops filling, but headers already
                // put stay in the map.
                try {
                    ((HomePage_Activity)getActivity()).showNavView(false);
                    if (Costanti.staticBeans.userLoggato != null) {
                        headers.put("nome", Costanti.staticBeans.userLoggato.getNome());
                        headers.put("cognome", Costanti.staticBeans.userLoggato.getCognome());
                        headers.put("token", Costanti.staticBeans.accessToken);
                        headers.put("fidelityCard", Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                headers.put("email", Costanti.staticBeans.userLoggato.getEmail());
            }
        }else {
            headers.put("token", Costanti.Variables.logoffToken);
        }
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        // The client is attached before loading, so links in the first page are already routed
        // through it.
        MyWebView.setWebViewClient(swc);
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);
        MyWebView.loadUrl(url, headers);
        MyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A previous request still waiting is answered with null, so WebView is not left
                // expecting a value for it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }

                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // When a camera app resolves, the intent gets an output file; if that file can't
                // be created the camera option is dropped.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // Any openable file type can be picked.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // File selection is the main intent, and the camera intent, if present, is offered
                // alongside it as an initial intent.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells WebView that this code will invoke filePathCallback.
                return true;
            }
        });
        btBack.setOnClickListener((e) -> {
            getActivity().onBackPressed();
        });
        return v;
    }

    /**
     * Creates a name like "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore.
     * createTempFile adds a unique part and ".jpg" in the public Pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Parses one product from the JSON and picks the target by how many shopping lists exist. With
     * none, a popup creates a list; with exactly one, the product goes straight to index 0; with
     * more, a dialog lets the user choose. Invalid JSON leaves prodotto null and shows an error
     * alert.
     */
    public void addToListaDellaSpesa(String listaJson){
        itemProdotto prodotto = null;
        ArrayList<itemProdotto> prodotti = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(listaJson);
            prodotto = new itemProdotto(object);
            prodotti.add(prodotto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        itemProdotto finalProdotto = prodotto;
        if (prodotto != null){
            if (Costanti.arrayList.elencoListaSpesa != null){
                if (Costanti.arrayList.elencoListaSpesa.isEmpty()){
                    RecycleExtMethodAdapter.popUpCreaLista(this.getActivity(), finalProdotto, "1", "1");
                }else {
                    if (Costanti.arrayList.elencoListaSpesa.size() == 1){
                        RecycleExtMethodAdapter.aggiungiProdotto(0, 0, prodotti, "1", "1");
                    }else {
                        RecycleExtMethodAdapter.StartDialogListaSpesa(
                                0,
                                getActivity().getSupportFragmentManager(),
                                "1",
                                "1",
                                prodotti);
                    }
                }
            }else {
                // When the list array is still null, a ListaSpesaViewModel is constructed and the
                // method runs again with the same JSON.
                new ListaSpesaViewModel();
                addToListaDellaSpesa(listaJson);
            }
        }else {
            Alert.AlertComunicazione(getActivity(), "Errore in fase di aggiunta del prodotto.", "chiudi");
        }
    }

    /**
     * Only when opened with the flag: clears the stored token and logged user, then starts login
     * without history.
     */
    public void checkIfIsEliminaAccount(){
        if (isEliminaAccount){
            Engine.getPrefMan().saveString(PARAMS.accessToken, null);
            Costanti.staticBeans.userLoggato = null;
            Engine.StartActivityNoHistory(getActivity(), Login_Activity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with no pending callback, go to the superclass.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri[] results = null;
        // Cancel or failure delivers null, which WebView reads as no file chosen.
        if (resultCode == Activity.RESULT_OK) {
            // A camera capture can return no data intent, so the path saved before launch is used.
            // A picked file arrives as the data string.
            if (data == null) {
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mFilePathCallback.onReceiveValue(results);
        // Cleared so the next onShowFileChooser does not answer an already answered callback.
        mFilePathCallback = null;
    }

    /**
     * Only pages opened from a starting URL containing "service-volantino" can match. The link's
     * host is lowercased and tested for three fragments, so from any other starting URL the result
     * is always false.
     */
    private boolean isExternalLink(String url){
        boolean result = false;

        if (urlIniziale.contains("service-volantino")){
            String host = Uri.parse(url).getHost();
            result = host != null && (host.toLowerCase().contains("md-viaggi") ||
                    host.toLowerCase().contains("mdwebstore") ||
                    host.toLowerCase().contains("blog.mdspa")) ;
        }
        return result;
    }

    /**
     * Case-insensitive host equality; a URL without a host gives false. A subdomain of the
     * starting host also gives false, because the hosts are not equal strings.
     */
    private boolean isSameHostAsIniziale(String url){
        String host = Uri.parse(url).getHost();
        String hostIniziale = Uri.parse(urlIniziale).getHost();
        return host != null && host.equalsIgnoreCase(hostIniziale);
    }

    /**
     * Builds a JWT cookie from the user's loyalty token that expires at the time Engine returns.
     * It is scoped to DominioFingroove with Secure, HttpOnly and strict SameSite, then flushed to
     * storage by sync.
     */
    public void setCookie(String url) {
        StringBuilder cookie = new StringBuilder();
        cookie.append("JWT=").append(Costanti.staticBeans.userLoggato.getTokenLoyalty());
        cookie.append("; Domain=").append(Costanti.staticBeans.DominioFingroove);
        cookie.append("; Expires=").append(Engine.getCurrentDateTimePlusHalfHour()).append("");
        cookie.append("; ").append("Path=/; Secure; HttpOnly; SameSite=Strict");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(Costanti.staticBeans.DominioFingroove, cookie.toString());
        CookieSyncManager.getInstance().sync();
    }

    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in this order, so a shopping-list link is handled even on an external
            // host.
            if(url.contains("tipologia=listadellaspesa")){
                // Engine.extractCampiFromQuery supplies the string that addToListaDellaSpesa
                // parses as a JSON object.
                String stringLista = Engine.extractCampiFromQuery(url);
                addToListaDellaSpesa(stringLista);
            }else if (isExternalLink(url)){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }else {
                if (url.equals("md://concorso?azione=chiudi")){
                    getActivity().onBackPressed();
                }else {
                    // Keeps the field pointing at the view that raised this navigation.
                    MyWebView = view;
                    // Headers carrying the token and user fields are attached only for the
                    // starting host; other hosts load without them.
                    if (isSameHostAsIniziale(url)) {
                        MyWebView.loadUrl(url, headers);
                    } else {
                        MyWebView.loadUrl(url);
                    }
                }
            }

            // Always true: WebView never follows a link itself, and every URL is either handed off
            // or loaded explicitly above.
            return true;
        }
    }
}
