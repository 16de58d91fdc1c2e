/*
 * Hosts a WebView created in code inside a FrameLayout and loads the URL given in the "url_web"
 * argument, sending headers built from the logged-in user. Those headers are re-sent on later link
 * clicks only when the link's host matches the first URL's host. When a page asks for a file, a
 * WebChromeClient opens a chooser that offers content picking and, when possible, a camera
 * capture. The pending WebView callback is kept in a field between onShowFileChooser and
 * onActivityResult, which answers it. checkIfIsEliminaAccount acts on the "eliminaAccount"
 * argument by clearing the saved token and the user and then opening the login activity.
 */
package com.evdedex.md.ui.html;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.Activity.Login.Login_Activity;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WebFragment extends Fragment {


    private WebViewModel notificationsViewModel;
    WebView MyWebView;
    FrameLayout web;
    /**
     * Read from the "eliminaAccount" argument in onCreateView and checked only by
     * checkIfIsEliminaAccount.
     */
    boolean isEliminaAccount= false;
    /**
     * Filled in onCreateView and passed with every load whose host equals baseHost.
     */
    HashMap<String, String> headers = new HashMap<>();
    SimpleWebViewClient webViewClient = new SimpleWebViewClient();
    /**
     * Host of the first URL. It is null when the URL is empty or has no host, and then isBaseHost
     * is false for every link.
     */
    private String baseHost;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        notificationsViewModel =
                ViewModelProviders.of(this).get(WebViewModel.class);

        ((HomePage_Actiity) getActivity()).getNavView().setVisibility(View.VISIBLE);

        View root = inflater.inflate(R.layout.fragment_web, container, false);
        // Missing key gives "", but getArguments() itself must be non-null here.
        final String URL     = getArguments().getString("url_web","");
        baseHost = Uri.parse(URL).getHost();
        web = root.findViewById(R.id.webview);


        // The WebView is built with the activity as context and added as a child of the layout's
        // FrameLayout.
        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);


        // The email header is added only when a user is logged in, so an anonymous load carries no
        // headers.
        if(Costanti.staticBeans.userLoggato != null)
            headers.put("email",Costanti.staticBeans.userLoggato.getEmail());

        // getBoolean returns false when the key is absent. The nav view shown above is hidden on
        // every run that reaches the next line, and a NullPointerException is only logged.
        try{
            isEliminaAccount   = getArguments().getBoolean("eliminaAccount");
            ((HomePage_Actiity) getActivity()).getNavView().setVisibility(View.GONE);
            // First and last name headers are added only on this path and only for a logged-in
            // user.
            if(Costanti.staticBeans.userLoggato != null) {
                headers.put("nome",Costanti.staticBeans.userLoggato.getNome());
                headers.put("cognome",Costanti.staticBeans.userLoggato.getCognome());
            }
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        MyWebView.getSettings().setJavaScriptEnabled(true);
        // Aggiungi le opzioni di accesso ai contenuti
        MyWebView.getSettings().setAllowContentAccess(true);

        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);

        // A minimum of 1 lets the page shrink text as far as it wants instead of clamping it to a
        // larger floor.
        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        MyWebView.getSettings().setJavaScriptEnabled(true);

            // The client is set before the first load so that links on the first page already go
            // through shouldOverrideUrlLoading.
            MyWebView.setWebViewClient(webViewClient);

        // Together these make the page lay out at its own viewport width and then zoom out to fit
        // the screen.
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);
        MyWebView.loadUrl(URL,headers);

        MyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier request that was never answered is completed with null before the
                // new callback replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                // The camera option is prepared only when some app can handle image capture.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Crea il file in cui salvare l'immagine
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    // The path is stored with a "file:" prefix so Uri.parse in onActivityResult
                    // yields a file URI. EXTRA_OUTPUT makes the camera write into this file. If
                    // the file could not be created, the camera option is dropped.
                    if (photoFile != null) {
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                // The base chooser intent accepts any MIME type and only content that can be
                // opened as a stream.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                // The camera intent, when present, is added as an extra option next to content
                // picking.
                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                // Returning true tells the WebView the app will answer filePathCallback itself.
                return true;
            }
        });


        return root;
    }

    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView myWebView, String url) {
            // Reassigns the field to the WebView that raised the event, which is the one added in
            // onCreateView.
            MyWebView = myWebView;
            // A link on the same host, compared ignoring case, is loaded with the user headers.
            // Any other host gets a plain load, so those details stay on the first site.
            if (isBaseHost(url))
                MyWebView.loadUrl(url,headers);
            else
                MyWebView.loadUrl(url);
            // Returning true cancels the WebView's own load, because the loadUrl call above has
            // already replaced it.
            return true;
        }
    }

    private boolean isBaseHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }
    //    Creating file to store the camera photo
    private String mCameraPhotoPath;

    /**
     * The name is timestamped to the second. createTempFile adds its own unique part, so two calls
     * in the same second still get different files in the public Pictures folder. Throws
     * IOException when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Non-null only while a chooser is open. It is answered and cleared in onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Does nothing while the flag is false. Otherwise it saves a null token, drops the static user
     * and starts Login_Activity through Engine.StartActivityNoHistory.
     */
    public void checkIfIsEliminaAccount()
    {
        if(isEliminaAccount)
        {
              Engine.getPrefMan().saveString(Costanti.Variables.Pref_Token,null);
              Costanti.staticBeans.userLoggato = null;
              Engine.StartActivityNoHistory(getActivity(), Login_Activity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with no pending callback, go to the default handling.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Stays null when the user cancels or nothing usable comes back, so the page gets no file.
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            // A result with no intent is treated as a camera capture, so the path saved in
            // onShowFileChooser is returned.
            if (data == null) {
                // Se non c'è nessun dato, controlla se c'è un URI di snapshot della fotocamera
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

        // The callback is answered once and then cleared, so a later chooser does not answer it
        // again.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

}
