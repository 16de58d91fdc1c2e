/*
 * Hosts an embedded ZXing barcode scanner for gift cards, with a close button and a link to manual
 * code entry. CaptureManager drives the scan and must receive each lifecycle call the activity
 * gets, which the overrides forward after calling super.
 */
package com.evdedex.md.app.Activity.GiftCard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.R;
import com.evdedex.md.utility.Engine;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerGiftCardActivity extends AppCompatActivity {
    private ImageView Close;
    private TextView InsertManualeGiftCard;
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_add_giftcard);
       barcodeScannerView= findViewById(R.id.zxing_barcode_scanner);
       InsertManualeGiftCard = findViewById(R.id.textView43);
       Close= findViewById(R.id.imageView55);

       Close.setOnClickListener(v -> onBackPressed());
       // Opens manual entry through Engine.StartActivityNoHistory.
       InsertManualeGiftCard.setOnClickListener(v -> Engine.StartActivityNoHistory(this, AddManualeGiftCardActivity.class));
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // decode() starts a single scan, and CaptureManager returns the decoded code as this
        // activity's result.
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
        // The saved state is read back by initializeFromIntent when the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume reach the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
