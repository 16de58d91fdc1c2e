/*
 * Shows a fixed web page inside the screen. onCreateView builds a WebView in code, adds it to a
 * FrameLayout from the layout, enables JavaScript and DOM storage, and loads the page. Link
 * navigation goes through SimpleWebViewClient, which keeps it in the same WebView.
 */
package com.evdedex.md.ui.ricette;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evdedex.md.R;

public class RicetteFragment extends Fragment {

    private RicettaViewModel notificationsViewModel;
    WebView MyWebView;
    FrameLayout web;
    SimpleWebViewClient swc=new SimpleWebViewClient();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        notificationsViewModel =
                ViewModelProviders.of(this).get(RicettaViewModel.class);
        View root = inflater.inflate(R.layout.fragment_web, container, false);
        web=(FrameLayout)root.findViewById(R.id.webview);
        // Created with the activity as context rather than inflated, so each new view gets a new
        // WebView.
        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.setWebViewClient(swc);
        // Overview mode with a wide viewport fits the page width to the screen.
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);
        MyWebView.loadUrl("https://blog.example/");
        return root;
    }

    private class SimpleWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url)
        {
            // The client is set only on MyWebView, so view is that same WebView; returning true
            // stops the default handling and the explicit loadUrl opens the link here.
            MyWebView = view;
            MyWebView.loadUrl(url);
            return true;
        }
    }
}
