/*
 * Starts the ZXing barcode scanner as soon as the fragment is created, limited to one-dimensional
 * formats, with orientation locked and camera 0. When the scan activity returns, the scanned text
 * goes into barcode and the fragment dismisses itself. The dismiss is passed on to the listener
 * from setOnDismissListener, where the caller reads getBarcode.
 */
package com.evdedex.md.app.Dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evdedex.md.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class Scan_EAN_Dialog extends DialogFragment {

    public String barcode;

    DialogInterface.OnDismissListener onDismissListener;

    public Scan_EAN_Dialog() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // forSupportFragment sends the scan result back to this fragment's onActivityResult rather
        // than to the hosting activity's.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setOrientationLocked(true);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setPrompt(getString(R.string.app_name));
        integrator.setCameraId(0);
        integrator.initiateScan();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for results that are not from the scanner, so those are
        // ignored and the dialog stays open.
        if(result != null){
            // getContents is null when the user backs out of the scanner, so barcode can still be
            // null after the dismiss.
            barcode = result.getContents();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        // The listener is optional; without one, dismissing only closes the fragment.
        if(onDismissListener !=null)
            onDismissListener.onDismiss(dialog);

    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    public String getBarcode() {
        return barcode;
    }
}
