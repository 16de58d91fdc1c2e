/*
 * Shows a full-screen barcode scanner built on the ZXing embedded library, with an image that
 * closes the screen the same way the back button does. A CaptureManager does the scanning. Each
 * lifecycle callback below forwards to it, so the camera resumes, pauses and is released in step
 * with the activity, and its state is saved with it.
 */
package com.evdedex.md.Activity.scanner;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerConcorsoActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView Close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_scanner);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        Close = findViewById(R.id.imageView55);
        Close.setOnClickListener(v -> onBackPressed());
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads the scan options from the launching intent and any saved state; it runs before
        // decode() so that decoding starts with those options.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key first; only the keys it does not consume fall through to
        // the activity's default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
