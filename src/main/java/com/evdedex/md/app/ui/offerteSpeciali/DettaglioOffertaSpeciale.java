/*
 * Shows one special offer from the fragment arguments, together with the logged-in user's loyalty
 * token as text and as a barcode image. onCreateView fills the texts and starts a CreateQrCode
 * task. That task sizes the image in doInBackground, calls generateBarCode off the main thread,
 * then posts the bitmap to the image view and hides the progress bar. The host HomePage_Activity's
 * navigation view is hidden when the view is created and shown again in onDestroy.
 */
package com.evdedex.md.app.ui.offerteSpeciali;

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

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Beans.OffertaSpecialeItem;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class DettaglioOffertaSpeciale extends Fragment {
    OffertaSpecialeItem offertaSpeciale;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((HomePage_Activity) getActivity()).showNavView(false);
        View view = inflater.inflate(R.layout.layout_dettaglio, container, false);
        TextView Titolo = view.findViewById(R.id.textView125);
        TextView Descrizione = view.findViewById(R.id.textView126);
        ImageView qrcode = view.findViewById(R.id.imgBarcode);
        ProgressBar pbLoader = view.findViewById(R.id.pbLoader);
        final TextView cod = view.findViewById(R.id.textView73);
        ImageView undo = view.findViewById(R.id.imageView106);
        // The "item" argument must hold a parcelable OffertaSpecialeItem; OfferteSpecialiFragment
        // puts it under this key.
        offertaSpeciale = getArguments().getParcelable("item");
        // Concatenating with "" means a null title or description is shown as the text "null"
        // rather than passed to setText as null.
        Titolo.setText(offertaSpeciale.getTitolo() + "");
        Descrizione.setText(offertaSpeciale.getDescrizione() + "");
        cod.setText(Costanti.staticBeans.userLoggato.getTokenLoyalty());
        undo.setOnClickListener(view1 -> {
            getActivity().onBackPressed();
        });
        CreateQrCode createQrCode = new CreateQrCode(Costanti.staticBeans.userLoggato.getTokenLoyalty(), qrcode, pbLoader);
        createQrCode.execute();
        ((HomePage_Activity) getActivity()).addBrithness(1);
        return view;
    }

    /**
     * Chooses a writer by format: CODE_39 and QR_CODE get their own writers, and every other
     * format falls back to Code128Writer.
     */
    public Bitmap generateBarCode(String codiceDaCodificare, BarcodeFormat format, int width, int height) {
        Writer codeWriter;
        if (format == BarcodeFormat.CODE_39)
            codeWriter = new Code39Writer();
        else if (format == BarcodeFormat.QR_CODE) {
            codeWriter = new QRCodeWriter();
        } else codeWriter = new Code128Writer();
        // The bitmap stays null if encoding or drawing throws, because the exception is only
        // printed; callers must handle a null return.
        Bitmap bitmap = null;
        try {
            BitMatrix bitMatrix = codeWriter.encode(codiceDaCodificare, format, width, height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Each set cell of the matrix becomes a black pixel and each clear cell a white one,
            // walking columns i and then rows j over the requested width and height.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j,
                            bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Activity) getActivity()).showNavView(true);
    }

    /**
     * Despite the name, it encodes its code as CODE_39, not as a QR code. The constructor runs on
     * the calling thread, so the progress bar is already visible before execute() starts the
     * background work.
     */
    class CreateQrCode extends AsyncTask<Void, Void, Bitmap> {
        String codice;
        ImageView img;
        ProgressBar progressBar;

        public CreateQrCode(String codice, ImageView img, ProgressBar progressBar) {
            this.codice = codice;
            this.img = img;
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Engine converts the 400 by 100 pair, and dim[0] and dim[1] become the bitmap width
            // and height.
            int[] dim = Engine.convertFromDpToPx(getActivity(), 400, 100);
            Bitmap bitmap = generateBarCode(codice, BarcodeFormat.CODE_39, dim[0], dim[1]);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // On a null result the image is left empty and the progress bar stays visible.
            if (result != null) {
                img.setImageBitmap(result);
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
