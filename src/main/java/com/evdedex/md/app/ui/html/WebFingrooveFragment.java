/*
 * Shows the page passed in the "url_web" argument inside a WebView that is created in code and
 * added to a frame, with the host activity's navigation bar hidden. Before the first load it
 * stores a JWT cookie, built from the logged-in user's loyalty token, for that URL so the page
 * opens with the user's session. SimpleWebViewClient keeps every navigation inside this WebView
 * and turns one special close URL into a back press. File downloads go to the system
 * DownloadManager through an AsyncTask that shows the activity spinner and sends the WebView's
 * cookies along.
 */
package com.evdedex.md.app.ui.html;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;

public class WebFingrooveFragment extends Fragment {

    /**
     * Frame layout that receives the programmatically created WebView.
     */
    FrameLayout web;
    /**
     * Reassigned by the client to the view it receives for each intercepted navigation.
     */
    WebView MyWebView;
    ImageView imgBack;
    ConstraintLayout tabBar;
    /**
     * Extra request headers passed to every loadUrl call in this class.
     */
    HashMap<String, String> headers = new HashMap<>();
    SimpleWebViewClient swc = new SimpleWebViewClient();
    /**
     * Starting URL, used for the cookie and for the tab-bar colour check.
     */
    private String urlIniziale = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ((HomePage_Activity)getActivity()).showNavView(false);
        View v = inflater.inflate(R.layout.fragment_web_fingroove, container, false);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle; a
        // missing key gives "".
        String url = this.getArguments().getString("url_web", "");
        urlIniziale = this.getArguments().getString("url_web", "");

        tabBar = v.findViewById(R.id.constraintLayout6);
        imgBack = v.findViewById(R.id.imageView118);
        web = v.findViewById(R.id.webview);
        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);
        // Runs before loadUrl so that the first request already carries the JWT cookie.
        setCookie(urlIniziale);

        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.setWebViewClient(swc);
        MyWebView.loadUrl(url, headers);
        imgBack.setOnClickListener((e) -> {
            getActivity().onBackPressed();
        });

        // The file name is the text after "filename=", so "attachment; filename=report.pdf" gives
        // "report.pdf", and any surrounding quotes are kept. A missing or empty name falls back to
        // "Documento.pdf", and a null disposition starts no download.
        MyWebView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (contentDisposition != null){
                String[] dispositionParts = contentDisposition.split("filename=");
                if (dispositionParts.length > 1
                    && !dispositionParts[1].equals("")){
                    new RetrieveFeedTask(dispositionParts[1], url1, mimetype).execute();
                }else {
                    new RetrieveFeedTask("Documento.pdf", url1, mimetype).execute();
                }
            }
        });

        MyWebView.setOnKeyListener((v1, keyCode, event) -> {
            // Back is consumed only while the WebView has history; otherwise returning false
            // leaves the key to the activity.
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (MyWebView.canGoBack()) {
                    MyWebView.goBack();
                    return true;
                }
            }
            return false;
        });
        // Only for this wallet URL is the bar recoloured blue and the back icon tinted white.
        if ( urlIniziale.equals("https://loyalty.test.example/#/wallet")){
            tabBar.setBackgroundColor(getResources().getColor(R.color.cl_blu));
            imgBack.setImageTintList(setTextColorWhite());
        }
        return v;
    }
    public static ColorStateList setTextColorWhite(){
        // A single empty state set matches every state, so white applies whatever the view's state
        // is.
        int [][] state = new int[][]{
                new int[]{}
        };
        int[] color = new int[]{
                Engine.getContext().getResources().getColor(R.color.cl_bianco)
        };
        return new ColorStateList(state, color);
    }

    /**
     * Produces "JWT=<token>; Domain=<domain>; Expires=<time>; Path=/; Secure; HttpOnly;
     * SameSite=Strict". It needs userLoggato to be non-null.
     */
    public String getCookieString() {
        StringBuilder cookie = new StringBuilder();
        cookie.append("JWT=").append(Costanti.staticBeans.userLoggato.getTokenLoyalty());
        cookie.append("; Domain=").append(Costanti.staticBeans.DominioFingroove);
        cookie.append("; Expires=").append(Engine.getCurrentDateTimePlusHalfHour()).append("");
        cookie.append("; ").append("Path=/; Secure; HttpOnly; SameSite=Strict");
        return cookie.toString();
    }

    public void setCookie(String url) {
        String cookie = getCookieString();
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are enabled first so that the WebView accepts and sends the cookie set next.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    private class SimpleWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            MyWebView = view;
            if (request.getUrl().toString().equals("md://fingroove?azione=chiudi")){
                getActivity().onBackPressed();
            }else {
                MyWebView.loadUrl(request.getUrl().toString(), headers);
            }
            return true;
        }

    }
    /**
     * onPreExecute shows the spinner on the UI thread, doInBackground only queues the download,
     * and onPostExecute hides the spinner once it is queued, not when the file finishes. The
     * values come from the constructor, and execute() is called with no params.
     */
    class RetrieveFeedTask extends AsyncTask<String, Void, Void>{
        String url;
        String nameFile;
        String mimetype;

        RetrieveFeedTask(String nameFile, String url, String mimetype){
            this.url = url;
            this.nameFile = nameFile;
            this.mimetype = mimetype;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((HomePage_Activity)getActivity()).showSpinner(true);
        }

        @Override
        protected Void doInBackground(String... params) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Copies the WebView's cookies for this URL, including the JWT, so the download is
            // made with the user's session.
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
            request.addRequestHeader("Content-Type", mimetype);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadmanager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // Saves into the public Downloads directory under nameFile, with a notification shown
            // while downloading and after completion.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameFile);
            downloadmanager.enqueue(request);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            ((HomePage_Activity)getActivity()).showSpinner(false);
        }
    }

}
