/*
 * Shows one special offer as a coupon: its title, its description, its EAN as text and a CODE_39
 * barcode of that EAN. The inner AsyncTask draws the barcode off the UI thread by calling
 * generateBarCode, then hands the bitmap to the ImageView while a progress bar shows. The host's
 * bottom navigation is hidden while this screen exists and shown again in onDestroy. The
 * activity's brightness helper is called with 1 when the view is created.
 */
package com.evdedex.md.ui.offerteSpeciali;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Beans.OffertaSpecialeItem;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class DettaglioOffertaSpeciale extends Fragment {


    OffertaSpecialeItem offertaSpeciale;

    @Nullable
    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);
        View root =inflater.inflate(R.layout.layout_dettaglio,container,false);
        TextView Title=root.findViewById(R.id.textView125);
        TextView Descrizione=root.findViewById(R.id.textView126);
        ImageView imgBarcode=root.findViewById(R.id.imgBarcode);
        ProgressBar progressBar=root.findViewById(R.id.pbLoader);
        TextView tvEan=root.findViewById(R.id.textView73);
        ImageView back=root.findViewById(R.id.imageView106);


        // The offer arrives serialized under the "item" key, which is the key
        // OfferteSpecialiFragment uses when it navigates here.
        offertaSpeciale =(OffertaSpecialeItem) getArguments().getSerializable("item");
        Title.setText(offertaSpeciale.getTitolo());
        Descrizione.setText(offertaSpeciale.getDescrizione());
        tvEan.setText(offertaSpeciale.getEan());
        back.setOnClickListener(view -> getActivity().onBackPressed());

        // The constructor already makes the progress bar visible, before execute starts the
        // background work.
        CreateQrCode createQrCode = new CreateQrCode(offertaSpeciale.getEan(),imgBarcode,progressBar);
        createQrCode.execute();
        ((HomePage_Actiity)getActivity()).addBrithness(1);

        return root;
    }

    /**
     * Picks a ZXing writer by format: CODE_39 and QR_CODE get their own writers, and any other
     * format falls to Code128Writer. The bit matrix is copied pixel by pixel into an ARGB_8888
     * bitmap, with set bits black and clear bits white, so a 400 by 100 request makes 40,000
     * setPixel calls. If encoding throws, the bitmap is never created, the stack trace is printed
     * and null is returned.
     */
    public Bitmap generateBarCode(String text,BarcodeFormat barcodeFormat, int width, int height) {

        Writer codeWriter = null;
        if(barcodeFormat==BarcodeFormat.CODE_39){
            codeWriter = new Code39Writer();
        }else{
            if(barcodeFormat==BarcodeFormat.QR_CODE){
                codeWriter = new QRCodeWriter();
            }
            else
                codeWriter = new Code128Writer();
        }

        Bitmap bmp = null;
        try {
            BitMatrix bitMatrix = codeWriter.encode(text, barcodeFormat, width, height);

            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ?Color.BLACK:Color.WHITE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
    }

    /**
     * This is a non-static inner class, so its background work can reach getActivity() and
     * generateBarCode of the enclosing fragment.
     */
    class CreateQrCode extends AsyncTask<Void,Void,Bitmap> {
        ImageView img;
        String codice;
        ProgressBar progressBar;

        public CreateQrCode(String codice,ImageView img,ProgressBar progressBar){
            this.codice=codice;
            this.img=img;
            this.progressBar=progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {

            // The two values returned for the 400 by 100 request are passed on as the bitmap width
            // and height, in that order.
            int[] ints = Engine.convertFromDpToPx(getActivity(),400,100);

            Bitmap dd= generateBarCode(codice,BarcodeFormat.CODE_39,ints[0],ints[1]);

            return dd;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // When the bitmap is null, the image stays empty and the progress bar stays visible.
            if(bitmap!=null){
                img.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

}
