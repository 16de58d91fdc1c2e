/*
 * Opens a fixed privacy page in a WebView that is built in code and placed inside the layout's
 * frame, with JavaScript, DOM storage and database storage turned on.
 */
package com.evdedex.md.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;

public class Html extends AppCompatActivity {

    FrameLayout web;
    WebView MyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web);

        web = (FrameLayout) findViewById(R.id.webview);
        MyWebView = new WebView(this);
        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);

        // A minimum of one point keeps the WebView from enlarging the page's small text.
        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);

        // Together these follow the page's viewport and zoom out so its full width fits on screen.
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);

        MyWebView.loadUrl("https://www.store-site.example/content/52-privacy");
    }
}
