/*
 * Shows a web page whose address comes from the fragment arguments under "url_web", in a WebView
 * built at runtime and placed inside a layout container, with the host's navigation view hidden. A
 * WebViewClient intercepts links to the mdspa_app scheme and loads all other links in the same
 * view. When the page asks for a file, a chooser offers a camera capture and a generic content
 * picker. onShowFileChooser keeps the page's callback and the temporary photo path in fields, and
 * onActivityResult later reads them to answer the page and clear the callback.
 */
package com.evdedex.md.app.ui.html;

import android.annotation.SuppressLint;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.ui.profilo.modificaProfilo.ModProfFragment;
import com.evdedex.md.utility.Engine;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebJakalaFragment extends Fragment {

    WebView MyWebView;
    SimpleWebViewClient swc = new SimpleWebViewClient();
    FrameLayout web;
    TextView title;
    ImageView btBack;
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Pending answer for the page's file input. It is set in onShowFileChooser and is invoked then
     * nulled in onActivityResult, so at most one request is open at a time.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * A "file:" URI string for the newest temporary photo, used when the camera returns no data.
     */
    private String mCameraPhotoPath;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((HomePage_Activity) getActivity()).showNavView(false);
        Engine.changeColorStatusBar(getActivity(),R.color.cl_bianco);
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        // A missing key gives an empty string, but missing arguments altogether would throw here.
        String url = getArguments().getString("url_web","");
        web = view.findViewById(R.id.webview);
        title = view.findViewById(R.id.title);
        btBack = view.findViewById(R.id.imageView152);

        MyWebView = new WebView(getActivity());
        web.addView(MyWebView);

        MyWebView.getSettings().setJavaScriptEnabled(true);

        MyWebView.getSettings().setAllowContentAccess(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setDomStorageEnabled(true);
        MyWebView.getSettings().setDatabaseEnabled(true);
        MyWebView.getSettings().setMinimumFontSize(1);

        MyWebView.getSettings().setMinimumLogicalFontSize(1);
        // The client is set before loadUrl so the very first navigations already go through the
        // custom-scheme check.
        MyWebView.setWebViewClient(swc);
        MyWebView.getSettings().setLoadWithOverviewMode(true);
        MyWebView.getSettings().setUseWideViewPort(true);

        MyWebView.loadUrl(url);

        MyWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Any earlier request still waiting gets null, so the page is never left with an
                // unanswered callback when a new one replaces it.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                       ex.printStackTrace();
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The same path feeds both EXTRA_OUTPUT and the later answer, so a photo
                        // saved by the camera is the file handed to the page.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(photoFile));
                    } else {
                        // If the temporary file could not be made, the camera option is dropped
                        // and only the content picker remains.
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                // The camera intent is listed beside the apps that handle ACTION_GET_CONTENT; with
                // an empty array the chooser shows only the pickers.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                // Returning true tells the WebView that this code will invoke filePathCallback
                // later.
                return true;
            }


        });

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    private class SimpleWebViewClient extends WebViewClient{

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

            // Matching uses contains, so the scheme text may appear anywhere in the URL; both
            // custom cases are handled natively and never loaded.
            if(url.contains("mdspa_app://app/user-profile")){
                Engine.startFragment(getActivity(), new ModProfFragment(),null);
            }else if (url.contains("mdspa_app://app/unsubscribe")){
                Method.disiscrizioneLoyalty(getActivity());
                getActivity().onBackPressed();

            }else {
                // Ordinary links are loaded explicitly in the same view, and returning true stops
                // the WebView from navigating a second time.
                MyWebView = view;
                MyWebView.loadUrl(url);

                return true;
            }
            return true;
        }
    }


    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName,  /* prefix */".jpg",         /* suffix */storageDir      /* directory */);
        return imageFile;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        Uri[] results = null;
        // A cancelled or failed result leaves results null, and the page still receives that null
        // below, which ends its pending request.
        if (resultCode == Activity.RESULT_OK) {
            // When the camera writes to EXTRA_OUTPUT it may return no Intent data, so the saved
            // photo path is used instead.
            if (data == null) {
                // If there is not data, then we may have taken a photo
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                // A picker result carries the chosen content's URI as its data string.
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(results);
            // The callback is cleared after one use, so a later result cannot answer the same
            // request again.
            mFilePathCallback = null;
        }
    }

}
