/*
 * Shows a gift card code as a Code 39 barcode on a detail screen. The host activity's navigation
 * view is hidden while the fragment lives and shown again in onDestroy. onCreateView reads the
 * "barcode" argument, fills the texts and starts CreateQrCode. That task renders the bitmap off
 * the main thread through generateBarCode and, on success, replaces the progress bar with the
 * image. generateBarCode picks a ZXing writer by format and copies the resulting BitMatrix into an
 * ARGB bitmap pixel by pixel. The fragment casts its activity to HomePage_Actiity, so it only
 * works inside that activity.
 */
package com.evdedex.md.ui.giftcard.dettaglio;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class BarcodeGiftCard extends Fragment {

    String offertaSpeciale;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);
        View root = inflater.inflate(R.layout.layout_dettaglio, container, false);
        TextView title = root.findViewById(R.id.textView125);
        TextView subtitle = root.findViewById(R.id.textView126);
        TextView descrizione = root.findViewById(R.id.textView124);
        ImageView qrCode = root.findViewById(R.id.imgBarcode);
        ProgressBar pbLoader= root.findViewById(R.id.pbLoader);
        TextView codiceTilteText = root.findViewById(R.id.textView73);
        ImageView close = root.findViewById(R.id.imageView106);
        // The code is read from the fragment arguments under "barcode"; it is both shown as text
        // and encoded, so the caller must put it there.
        offertaSpeciale= getArguments().getString("barcode");
        title.setText("Gift Card MD");
        subtitle.setText("");
        descrizione.setText("Mostra il codice alla cassa\nper utilizzare la tua gift card");
        codiceTilteText.setText(offertaSpeciale);

        close.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        // The task's constructor makes the progress bar visible before execute, so the loader
        // shows until onPostExecute runs.
        new CreateQrCode(offertaSpeciale, qrCode,pbLoader).execute();
        ((HomePage_Actiity)getActivity()).addBrithness(1);

        return root;
    }

    public Bitmap generateBarCode(String Value, BarcodeFormat format, int width, int height) {

        Bitmap bitmap = null;

        Writer codeWriter=null;

        // The writer is chosen by format; this fragment only ever passes CODE_39.
        if(format==BarcodeFormat.CODE_39)
            codeWriter=new Code39Writer();
        else if (format==BarcodeFormat.QR_CODE)
            codeWriter=new QRCodeWriter();
        else
            codeWriter=new Code128Writer();
        try {

            BitMatrix bitMatrix = codeWriter.encode(Value, format, width, height);

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Pixels are copied column by column, width times height setPixel calls; the matrix
            // was requested at the same width and height, so get(i, j) stays in range.
            for(int i = 0; i < width; i++) {

                for (int j = 0; j < height; j++) {

                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK: Color.WHITE);
                }
            }

        } catch(Exception ex) {

            ex.printStackTrace();
        }

        // The result is null if encoding or bitmap creation threw, so callers must check for it.
        return bitmap;
    }
    class CreateQrCode extends  AsyncTask<Void,Void,Bitmap>{
        String codice;
        ImageView img;
        ProgressBar progressBar;
        public CreateQrCode(String codice, ImageView img,ProgressBar progressBar){
            this.codice=codice;
            this.img=img;
            this.progressBar=progressBar;
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Engine.convertFromDpToPx is given 400 and 100 and returns a two-element array, with
            // index 0 used as width and index 1 as height.
            int [] size= Engine.convertFromDpToPx(getActivity(),400,100);
            Bitmap bitmap=generateBarCode(codice,BarcodeFormat.CODE_39,size[0],size[1]);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // With a null bitmap no image is set and the progress bar stays visible.
            if(bitmap!=null) {
              img.setImageBitmap(bitmap);
              progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
    }

}
