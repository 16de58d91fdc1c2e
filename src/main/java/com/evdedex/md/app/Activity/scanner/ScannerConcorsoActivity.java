/*
 * Hosts a barcode scanner screen. A ZXing CaptureManager is bound to the DecoratedBarcodeView in
 * this layout, configured from the launching intent and started with a single decode. Each
 * lifecycle callback and the saved state are forwarded to the manager, and the close icon behaves
 * like back.
 */
package com.evdedex.md.app.Activity.scanner;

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
        barcodeScannerView = (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
        Close=(ImageView)findViewById(R.id.imageView55);
        Close.setOnClickListener(v -> {
            onBackPressed();
        });

        // The manager reads its scan options from the intent extras and restores what
        // onSaveInstanceState stored; decode then waits for one barcode result.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the manager start and stop the camera with the screen.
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
        // The scanner view gets the first chance at key presses; any it does not handle fall back
        // to the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
