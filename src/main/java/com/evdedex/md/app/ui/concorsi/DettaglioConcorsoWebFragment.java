package com.evdedex.md.app.ui.concorsi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.scanner.ScannerConcorsoActivity;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;

public class DettaglioConcorsoWebFragment extends Fragment {

    //Parametri passati
    public static String ARG_PARAM1 = "url_web";

    // widget
    WebView MyWebView;
    private String url;
    FrameLayout web;
    /**
     * Filled in onCreateView only when a user is stored, and reused for same-origin navigations;
     * otherwise it stays empty.
     */
    HashMap<String, String> headers = new HashMap<>();
    SimpleWebViewClient simpleWebViewClient;


    public DettaglioConcorsoWebFragment() {
        // Created with the fragment and reused for every WebView this instance builds.
        simpleWebViewClient = new SimpleWebViewClient();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_dettaglio_concorso_web, container, false);

        Engine.changeColorStatusBar(getActivity(),R.color.cl_bianco);

        web = root.findViewById(R.id.webview);
        // A fresh WebView is created on each view creation, so page state does not survive the
        // view being rebuilt.
        MyWebView = new WebView(getActivity());

        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);

        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.setWebViewClient(simpleWebViewClient);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);


        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }

        // Cellulare is always sent as an empty string.
        if(Costanti.staticBeans.userLoggato != null) {
            headers.put("Nome", Costanti.staticBeans.userLoggato.getNome());
            headers.put("Cognome", Costanti.staticBeans.userLoggato.getCognome());
            headers.put("Email", Costanti.staticBeans.userLoggato.getEmail());
            headers.put("Cellulare", "");
        }

        MyWebView.loadUrl(url,headers);
        return root;
    }

    /**
     * Compares host and scheme without regard to case and ignores port and path, so the same host
     * reached over http instead of https does not match. A null base or target, or a base without
     * host or scheme, gives false.
     */
    private boolean isSameOrigin(String target) {
        if (url == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri dest = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(dest.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(dest.getScheme());
    }

    public void showPdf(String url){


        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Hands the link to whatever app handles application/pdf, outside the WebView.
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        startActivity(intent);
    }

    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Keeps the field pointing at the WebView that raised this navigation.
            MyWebView = view;

            //Se chiude la web view per il concorso
            if (url.startsWith("mdspa://chiudi")) {

                // Leaves the page through the activity's back handling; returning true keeps the
                // WebView from loading the custom scheme.
                getActivity().onBackPressed();
                return true;

            } else if (url.startsWith("mdspa://fotocamera")) {

                HomePage_Activity activity = (HomePage_Activity) getActivity();
                // The code 111 is stored on HomePage_Activity before either branch, so it is set
                // whether the scan starts now or the permission is asked first.
                HomePage_Activity.setRequestCodeBarcode(111);
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setCaptureActivity(ScannerConcorsoActivity.class);
                    integrator.initiateScan();

                }else{
                    // Without permission only the request with code 2 is made; no scan starts from
                    // this tap.
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.CAMERA},2);
                }
                return true;
            }

            // The test is on the end of the whole URL, so a PDF link followed by a query string
            // takes the other branch.
            if (url.endsWith(".pdf")) {
                showPdf(url);
            }else{
                // User headers go out again only to the starting page's scheme and host; other
                // sites get a plain load.
                if (isSameOrigin(url)) {
                    MyWebView.loadUrl(url,headers);
                } else {
                    MyWebView.loadUrl(url);
                }
                return true;
            }

            // Every branch returns true, so the WebView never handles a navigation itself; after a
            // PDF link the current page stays as it is.
            return true;

        }

    }
}
