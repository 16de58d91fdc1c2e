/*
 * Shows the logged-in user's loyalty card number both as text and as a barcode drawn off the main
 * thread. onCreateView hides the navigation view, starts a CreateQrCode task only when the card
 * number is non-empty, and wires the back label. The task converts the image size from dp to
 * pixels and calls generateBarCode with CODE_128. When a bitmap comes back, the task shows it and
 * hides the progress bar.
 */
package com.evdedex.md.app.ui.home;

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

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrcodeFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ((HomePage_Activity)getActivity()).showNavView(false);

        View root = inflater.inflate(R.layout.layout_qrcode, container, false);

        final ImageView imageView = root.findViewById(R.id.imageView93);
        ProgressBar progressBa = root.findViewById(R.id.progressBar10);
        final TextView txtMsg = root.findViewById(R.id.textView145);
        TextView back = root.findViewById(R.id.textView144);

        // With an empty card number no task starts, so the image stays blank and the message keeps
        // its layout text.
        if (!Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty()) {
            txtMsg.setText(""+Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());
            new CreateQrCode(Costanti.staticBeans.userLoggato.getLoyaltyCardNumber(),imageView,progressBa ).execute();
        }

        back.setOnClickListener(v -> getActivity().onBackPressed());


        return root;
    }



    /**
     * As a non-static inner class, the task calls the fragment's getActivity() during its
     * background step.
     */
    class CreateQrCode  extends AsyncTask<Void,Void, Bitmap> {

        String codice;
        ImageView img;
        ProgressBar progressBar;

        public CreateQrCode(String codice, ImageView img, ProgressBar progressBar){
            this.codice = codice;
            this.img = img;
            this.progressBar = progressBar;
            // The progress bar becomes visible as soon as the task is built, before execute, and
            // is hidden only after a non-null bitmap arrives.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {

            // Converts a 300 by 100 dp area to pixels; dims[0] is passed as the width and dims[1]
            // as the height.
            int[] dims = Engine.convertFromDpToPx(getActivity(),300,100);

            Bitmap bitmap = generateBarCode(codice, BarcodeFormat.CODE_128, dims[0], dims[1]);

            return bitmap;
        }


        @Override
        protected void onPostExecute(Bitmap fileUrl) {
            super.onPostExecute(fileUrl);

            // A null bitmap from a failed encode leaves the progress bar visible.
            if (fileUrl != null) {
                img.setImageBitmap(fileUrl);
                progressBar.setVisibility(View.GONE);
            }


        }

    }

    public Bitmap generateBarCode(String input, BarcodeFormat format, int width, int height) {

        Writer codeWriter;
        // Picks the writer that matches the format; any format other than CODE_39 or QR_CODE falls
        // through to Code128Writer.
        if (format == BarcodeFormat.CODE_39){
            codeWriter = new Code39Writer();
        }else if (format == BarcodeFormat.QR_CODE){
            codeWriter = new QRCodeWriter();
        }else {
            codeWriter = new Code128Writer();
        }


        Bitmap bmp = null;
        try {
            BitMatrix bitMatrix = codeWriter.encode(input, format, width, height);
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set cells take the cl_blu color and clear cells are white, at one setPixel
                    // call per pixel, so a 900 by 300 bitmap takes 270,000 calls.
                    bmp.setPixel(x, y, (bitMatrix.get(x,y)) ? Engine.getContext().getColor(R.color.cl_blu) : Color.rgb(255,255,255));
                }
            }
        } catch (Exception e) {
            // An exception before createBitmap leaves bmp null, which onPostExecute treats as
            // nothing to show.
            e.printStackTrace();
        }

        return bmp;

    }

}
