/*
 * Shows an embedded barcode scanner for gift cards, with a link to manual entry and a close icon
 * that acts as Back. A zxing CaptureManager drives the scanner view. Each lifecycle override
 * forwards its event to it after the superclass call, so scanning pauses, resumes and saves state
 * along with the activity.
 */
package com.evdedex.md.Activity.GiftCard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerGiftCardActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeScannerView;
    private TextView InsertManualeGiftCard;
    private CaptureManager capture;
    private ImageView Close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_add_giftcard);
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        InsertManualeGiftCard = (TextView) findViewById(R.id.textView43);
        Close = (ImageView) findViewById(R.id.imageView55);

        Close.setOnClickListener(v -> {
            onBackPressed();
        });
        InsertManualeGiftCard.setOnClickListener(v -> {
            Engine.StartActivityNoHistory(this, AddManualeGiftCardActivity.class);
        });

        // initializeFromIntent reads the scan settings from the launching intent and restores
        // saved state, and decode then waits for a single barcode.
        capture = new CaptureManager(this, barcodeScannerView);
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
        // The scanner view gets each key first, and only the keys it does not consume reach the
        // default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
