/*
 * Shows the logged-in user's loyalty card as a CODE_128 barcode in a bottom sheet, with the name
 * and card number above it. The host must be a HomePage_Activity. The bottom navigation is hidden
 * when the view is created and shown again by the close button, the web button and onDismiss. When
 * a user with a non-empty card number is stored, CreateQrCode builds the bitmap off the main
 * thread with generateBarCode and then places it in the ImageView.
 */
package com.evdedex.md.app.ui.bottomsheetLogin;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrcodeDialog extends BottomSheetDialogFragment {


    DialogInterface.OnDismissListener onDismissListener;

    public static QrcodeDialog newInstance() {
        QrcodeDialog fragment = new QrcodeDialog();
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((HomePage_Activity)getActivity()).showNavView(true);
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((HomePage_Activity)getActivity()).showNavView(false);
        View v = inflater.inflate(R.layout.layout_qrcode, container, false);

        ImageView closeBtn = v.findViewById(R.id.imageView139);
        ImageView qrImage = v.findViewById(R.id.imageView93);
        TextView txtNome = v.findViewById(R.id.textView175);
        ProgressBar progressBar = v.findViewById(R.id.progressBar10);
        TextView txtCodice = v.findViewById(R.id.textView145);
        TextView btnWeb = v.findViewById(R.id.textView178);


        // The texts and the barcode are filled only when a user is stored and its card number is
        // non-empty; otherwise the views keep their layout values.
        if(Costanti.staticBeans.userLoggato != null && !Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty()){

            txtCodice.setText(""+ Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());
            txtNome.setText(Costanti.staticBeans.userLoggato.getNome() + " " + Costanti.staticBeans.userLoggato.getCognome());
            // A new task runs on each view creation; its constructor shows the progress bar right
            // away.
            CreateQrCode qrCode = new CreateQrCode(Costanti.staticBeans.userLoggato.getLoyaltyCardNumber(),qrImage, progressBar);
            qrCode.execute();
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomePage_Activity)getActivity()).showNavView(true);
                QrcodeDialog.this.dismiss();
            }
        });

        // Closes the sheet, then opens WebJakalaFragment with the URL built by Engine under the
        // url_web key.
        btnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomePage_Activity)getActivity()).showNavView(true);
                QrcodeDialog.this.dismiss();

                Bundle bundle = new Bundle();
                bundle.putString("url_web", Engine.generateUrlForJakalaNoRedirect());
                Engine.startFragment(getActivity(),new WebJakalaFragment(),bundle);

            }
        });


        return v;
    }

    /**
     * An inner, non-static task, so doInBackground can reach getActivity and generateBarCode of
     * the enclosing dialog.
     */
    class CreateQrCode extends AsyncTask<Void, Void, Bitmap> {
        String codice;
        ImageView img;
        ProgressBar progressBar;

        public CreateQrCode(String qrCode , ImageView img, ProgressBar progressBar) {
            this.codice = qrCode;
            this.img = img;
            this.progressBar = progressBar;
            // The constructor runs on the caller's thread, here the main thread from onCreateView,
            // so it can change the view.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            // The 500 by 70 dp size is converted to pixels for this screen, with index 0 used as
            // the width and 1 as the height, and the same sizes go to both the encoder and the
            // bitmap.
            int[] size = Engine.convertFromDpToPx(getActivity(), 500, 70);

            return generateBarCode(codice, BarcodeFormat.CODE_128, size[0], size[1]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null bitmap means encoding failed; the progress bar then stays visible and no
            // image is set.
            if (result != null) {
                img.setImageBitmap(result);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the writer from the format, with anything other than CODE_39 or QR_CODE falling back
     * to Code128Writer. It encodes the content into a bit matrix of the requested size and paints
     * it pixel by pixel. Any exception is printed and whatever bitmap exists is returned, which is
     * null when encode itself failed.
     */
    public Bitmap generateBarCode(String content, BarcodeFormat type, int width, int height) {
        Writer writer = null;
        Bitmap img = null;
        if(type==BarcodeFormat.CODE_39) writer =new Code39Writer();
        else if (type==BarcodeFormat.QR_CODE) writer = new QRCodeWriter();
        else writer = new Code128Writer();

        BitMatrix matrix = null;
        try {
            matrix = writer.encode(content, type, width, height);
            img = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Every pixel is set one by one: set bits in the cl_nero colour, clear bits
                    // opaque white. At 500 by 70 dp and density 3 that is 1500 by 210, or 315000
                    // calls.
                    img.setPixel(x, y, matrix.get(x, y) ? Engine.getContext().getColor(R.color.cl_nero) : 0xffffffff);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


}
