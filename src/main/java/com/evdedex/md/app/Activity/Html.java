/*
 * Shows a web page, passed as the "url" intent extra, inside a WebView it creates in code, sending
 * the logged-in user's name, surname and email as request headers. Every link is intercepted: a
 * close link returns to the app, PDF links open in an external viewer, links on the starting host
 * reload with the headers and other links load without them. Going back starts the home page if a
 * user or guest session exists, otherwise the login screen.
 */
package com.evdedex.md.app.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;

public class Html   extends AppCompatActivity {

    WebView MyWebView;
    FrameLayout web;
    ImageView back;

    /**
     * Filled once in onCreate and reused for later same-host loads; it stays empty when nobody is
     * logged in, so no extra headers are sent.
     */
    HashMap<String,String> headers = new HashMap<>();

    SimpleWebViewClient swc = new SimpleWebViewClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // QUI È COLLEGATO IL FILE activity_web

        setContentView(R.layout.activity_web);

        web = findViewById(R.id.webview);
        back = findViewById(R.id.imageView113);

        // The WebView is built here and placed inside the FrameLayout container, not taken from
        // the layout.
        MyWebView = new WebView(this);
        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);

        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);

        String url = getIntent().getStringExtra("url");

        MyWebView.setWebViewClient(swc);

        if(Costanti.staticBeans.userLoggato!=null) {
            headers.put("Nome", Costanti.staticBeans.userLoggato.getNome());
            headers.put("Cognome", Costanti.staticBeans.userLoggato.getCognome());
            headers.put("Email", Costanti.staticBeans.userLoggato.getEmail());
            // The phone header is always sent as an empty value.
            headers.put("Cellulare","");
        }
        MyWebView.loadUrl(url,headers);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // Gestione tasto indietro sotto

    // Pulsante indietro all'interno della app

    @Override
    public void onBackPressed(){
        // Does not call super, so the activity never takes the default back action and always
        // starts another screen instead.
        if(Costanti.staticBeans.userLoggato!=null)
            Engine.StartActivity_1(Html.this, HomePage_Activity.class);
        else if(Costanti.staticBeans.userOspite!=null)
            Engine.StartActivity_1(Html.this, HomePage_Activity.class);
        else
            Engine.StartActivity_1(Html.this, Login_Activity.class);
    }
    private class SimpleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Forza l'utilizzo di questa WebView per tutte le richieste
            MyWebView = view;

            // Returning true means the app handles every navigation itself instead of letting the
            // WebView load it.
            if(url.startsWith("mdspa://chiudi")) {
                onBackPressed();
                return true;
            }

            // Only matches when the whole URL ends in ".pdf", so a link with a query string after
            // the name is loaded as a page.
            if(url.endsWith(".pdf"))
                showPdf(url);
            else if(isSameHost(url))
                MyWebView.loadUrl(url, headers);
            else
                MyWebView.loadUrl(url);

            return true;
        }

        /**
         * Hosts are compared ignoring case, so "Example.com" and "example.com" match; the result
         * is false if either URL has no host.
         */
        private boolean isSameHost(String url) {
            String host = Uri.parse(url).getHost();
            String start = getIntent().getStringExtra("url");
            return host != null && start != null && host.equalsIgnoreCase(Uri.parse(start).getHost());
        }
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app can view PDFs.
     */
    public void showPdf(String url){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(url), "application/pdf");
        startActivity(i);
    }
}
