package com.evdedex.md.ui.concorsi;

import android.Manifest;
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

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Activity.scanner.ScannerConcorsoActivity;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.R;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DettaglioConcorsoWebFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DettaglioConcorsoWebFragment extends Fragment {
    /**
     * Bundle key for the starting URL; GiftCardFragment puts its web store URL under the same
     * literal.
     */
    public static String ARG_PARAM1 = "url_web";

    private String url;
    FrameLayout web;
    WebView MyWebView;
    /**
     * Filled once in onCreateView and reused by the client for every same-site link; stays empty
     * when no user is logged in.
     */
    HashMap<String, String> headers = new HashMap<String, String>();
    SimpleWebViewClient swc = new SimpleWebViewClient();

    public DettaglioConcorsoWebFragment() {
        // Required empty public constructor
    }


    public static DettaglioConcorsoWebFragment newInstance(String param1, String param2) {
        DettaglioConcorsoWebFragment fragment = new DettaglioConcorsoWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * WEbViewClient che mi permette di gestire l'url di ritorno alla homepage, e quello che mi permette
     * cdi aprire la fotocamera all'interno del mio fragment
     */
    private class SimpleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Points the field at the WebView that raised the link, so the loads below target it.
            MyWebView = view;
            // Returning true for handled links stops the WebView from trying to load the custom
            // scheme itself.
            if (url.startsWith("mdspa://chiudi")) {
                getActivity().onBackPressed();
                return true;



            } else if (url.startsWith("mdspa://fotocamera")) {

                // The host activity must be HomePage_Actiity or the cast fails; request code 111
                // is stored on it before scanning starts.
                HomePage_Actiity homePage_actiity = (HomePage_Actiity) getActivity();
                homePage_actiity.setREQUESTCODE(111);

                // Without camera permission only the request with code 2 is made, and no scan
                // starts from this call.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission is already available, start camera preview
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setCaptureActivity(ScannerConcorsoActivity.class);
                    integrator.initiateScan();
                } else {
                    // Permission is missing and must be requested.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            2);
                }
                return true;
            }

            // Loading manually and returning true is what lets the headers be attached; other
            // sites get a plain load, so the user's name and email are not sent to them.
            if (isStessoSito(url)) {
                MyWebView.loadUrl(url, headers);
            } else {
                MyWebView.loadUrl(url);
            }

            return true;
        }

    }

    private boolean isStessoSito(String destinazione) {
        if (url == null || destinazione == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri target = Uri.parse(destinazione);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dettaglio_concorso_web, container, false);
        web = view.findViewById(R.id.webview);

        // The WebView is built in code and added to the FrameLayout from the layout, not inflated.
        MyWebView = new WebView(getActivity());

        web.addView(MyWebView);
        MyWebView.getSettings().setJavaScriptEnabled(true);
        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);

        MyWebView.getSettings().setMinimumFontSize(1);
        MyWebView.setWebViewClient(swc);
        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);


        // Carico i dati da inviare al webview, nel caso sia utente loggato
        if (Costanti.staticBeans.userLoggato != null) {
            headers.put("Nome", Costanti.staticBeans.userLoggato.getNome());
            headers.put("Cognome", Costanti.staticBeans.userLoggato.getCognome());
            headers.put("Email", Costanti.staticBeans.userLoggato.getEmail());
            headers.put("Cellulare", "");
        }


        // The first load always carries the headers, since url is itself the base that later links
        // are compared against.
        MyWebView.loadUrl(url, headers);
        return view;
    }


}
