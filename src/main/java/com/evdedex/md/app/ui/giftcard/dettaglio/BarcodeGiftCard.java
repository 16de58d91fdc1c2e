/*
 * Shows a gift-card code as a Code 39 barcode image plus its text, for showing at the till.
 * onCreateView reads the code from the "barcode" argument, fills the labels and runs the
 * CreateQrCode AsyncTask, which builds the bitmap on a background thread through generateBarCode
 * and then sets it on the ImageView. The navigation view is hidden in onCreateView and shown again
 * in onDestroy.
 */
package com.evdedex.md.app.ui.giftcard.dettaglio;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.utility.Engine;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class BarcodeGiftCard extends Fragment {

    /**
     * The card code read from the "barcode" argument.
     */
    String offertaSpeciale;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ((HomePage_Activity)getActivity()).showNavView(false);

        View view = inflater.inflate(R.layout.layout_dettaglio, container, false);

        TextView Descrizione = view.findViewById(R.id.textView125);
        TextView DescrizioneOffertaSpeciale = view.findViewById(R.id.textView126);
        TextView textView124 = view.findViewById(R.id.textView124);
        ImageView imgBarcode = view.findViewById(R.id.imgBarcode);
        ProgressBar pbLoader = view.findViewById(R.id.pbLoader);
        TextView codesel = view.findViewById(R.id.textView73);
        ImageView close = view.findViewById(R.id.imageView106);


        Bundle bundle = getArguments();

        // getArguments() must not be null here or this throws; a missing key leaves the code null.
        offertaSpeciale = bundle.getString("barcode");


        Descrizione.setText("Gift Card MD");
        DescrizioneOffertaSpeciale.setText("");
        textView124.setText("Mostra il codice alla cassa\nper utilizzare la tua gift card");
        codesel.setText(offertaSpeciale);


        close.setOnClickListener(v -> getActivity().onBackPressed());

        CreateQrCode createQrCode = new CreateQrCode(offertaSpeciale,imgBarcode,pbLoader);
        createQrCode.execute();


        ((HomePage_Activity)getActivity()).addBrithness(1);


        return view;
    }




    /**
     * Picks the writer for the format, with Code128Writer for any format other than CODE_39 or
     * QR_CODE, encodes message into a BitMatrix and copies it into an ARGB_8888 bitmap of width by
     * height, set bits black and the rest white. Any exception during encoding is printed and
     * gives null.
     */
    public Bitmap generateBarCode(String message, BarcodeFormat format, int width, int height)
    {
        Writer writer;

        if(format == BarcodeFormat.CODE_39)
            writer = new Code39Writer();
        else if(format == BarcodeFormat.QR_CODE)
            writer = new QRCodeWriter();
        else
            writer = new Code128Writer();

        try
        {
            BitMatrix bm = writer.encode(message, format, width, height);
            Bitmap ImageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Cost grows with width × height: a 1000 × 250 bitmap takes 250,000 setPixel calls.
            for(int i = 0 ;i<width;i++)
            {
                for(int j = 0; j< height;j++)
                {
                    ImageBitmap.setPixel(i,j, bm.get(i,j) ? Color.BLACK: Color.WHITE);
                }
            }

            return ImageBitmap;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return  null;
        }
    }


    /**
     * An inner class, so it can call generateBarCode and getActivity on the enclosing fragment.
     */
    class CreateQrCode extends AsyncTask<Void, Void, Bitmap>
    {

        String codice;
        ImageView img;
        ProgressBar progressBar;


        public CreateQrCode(String codice,ImageView img,ProgressBar progressBar) {
            super();
            this.codice = codice;
            this.img = img;
            this.progressBar = progressBar;

            // Runs on the thread that creates the task, here the main thread in onCreateView, so
            // the loader is visible before the work starts.
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected Bitmap doInBackground(Void... params)
        {
            // The two returned values become the bitmap's width and height.
            int[] x = Engine.convertFromDpToPx(getActivity(), 400, 100);
            return generateBarCode(codice, BarcodeFormat.CODE_39, x[0], x[1]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // On a null bitmap the image stays empty and the progress bar stays visible.
            if (bitmap != null) {

                img.setImageBitmap(bitmap);
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy()
    {
        // Shows again the navigation view hidden in onCreateView.
        super.onDestroy();
        ((HomePage_Activity)getActivity()).showNavView(true);
    }
}
