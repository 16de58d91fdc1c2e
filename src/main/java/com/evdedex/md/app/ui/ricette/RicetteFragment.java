/*
 * Displays a web page in a WebView that onCreateView builds in code and places inside the layout's
 * FrameLayout. It configures the view for JavaScript, storage and wide pages, then points it at a
 * fixed start address. SimpleWebViewClient decides every later navigation: links matching its
 * patterns leave the app through an ACTION_VIEW intent, and the rest load in the same WebView.
 */
package com.evdedex.md.app.ui.ricette;

import android.content.Intent;
import android.net.Uri;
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
    SimpleWebViewClient swc = new SimpleWebViewClient();
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        notificationsViewModel =
                ViewModelProviders.of(this).get(RicettaViewModel.class);
        View root = inflater.inflate(R.layout.fragment_web, container, false);

        web=root.findViewById(R.id.webview);

        // The WebView is created with the activity as context and added to the container by hand,
        // since the layout supplies only the frame.
        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        // Together with the wide viewport setting, this zooms pages out to fit the screen width.
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);
        MyWebView.setWebViewClient(swc);
        String url="https://blog.example/";
        MyWebView.loadUrl(url);

        return root;
    }
    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The field is pointed at the WebView this callback was invoked for before anything is
            // loaded.
            MyWebView = view;
            //WhatsApp, Facebook and mailto links open outside the app; everything else stays in the webview.
            if (url.startsWith("https://api.whatsapp") || url.contains("facebook") || url.contains("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                MyWebView.loadUrl(url);
            }
            // Returning true tells the WebView that the client has handled the address, so the
            // WebView does not also load it itself.
            return true;
        }
    }

}
