/*
 * Shows a barcode scanning screen built on the Goodify layout. The ZXing CaptureManager drives the
 * layout's DecoratedBarcodeView: it is set up from the launching intent, begins a single decode,
 * and receives every lifecycle call and the saved state. Tapping the close icon goes back.
 */
package com.evdedex.md.app.Activity.scanner;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerGoodifyActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ImageView Close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_goodify);
        barcodeScannerView = (DecoratedBarcodeView)findViewById(R.id.zxing_barcode_scanner);
        Close=(ImageView)findViewById(R.id.imageView55);
        Close.setOnClickListener(v -> {
            onBackPressed();
        });

        // Options come from the intent extras, and state saved by onSaveInstanceState is restored
        // here; decode then waits for a single barcode.
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The manager needs resume and pause to open and release the camera along with the screen.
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
        // Key presses reach the scanner view first; the activity's default handling only runs when
        // the view returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
