/*
 * Shows the page at the starting intent's data URI in a full-screen WebView with JavaScript and
 * DOM storage on; with no URI the view stays blank.
 */
package com.melrerel.internal.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the intent's data URI inside the app.
 */
public class LandingPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Uri uri = getIntent().getData();
        if (uri != null) {
            webView.loadUrl(uri.toString());
        }
    }
}
