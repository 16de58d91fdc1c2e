/*
 * Shows a webstore offer. The image and code come from an OffertaSpecialeProdotti in the
 * arguments, and the title and description arrive as separate string arguments. The back icon uses
 * the activity's back handling, and the navigation view is hidden when the view is created.
 */
package com.evdedex.md.app.ui.offerteSpeciali;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Beans.OffertaSpecialeProdotti;
import com.evdedex.md.utility.Engine;

public class DettaglioOffertaWebstoreSpeciale extends Fragment {
    OffertaSpecialeProdotti offertaSpeciale;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((HomePage_Activity) getActivity()).showNavView(false);
        View view = inflater.inflate(R.layout.layout_dettaglio_codice, container, false);
        TextView Titolo = view.findViewById(R.id.textView125);
        TextView Descrizione = view.findViewById(R.id.textView126);
        ImageView immagine = view.findViewById(R.id.imgBarcode);
        ImageView undo = view.findViewById(R.id.imageView106);
        final TextView cod = view.findViewById(R.id.textView128);
        // Unlike the in-store detail screen, the item here is a Serializable under "item", and the
        // caller must also supply the "Titolo" and "Descrizione" string keys.
        offertaSpeciale = (OffertaSpecialeProdotti) getArguments().getSerializable("item");
        String title = getArguments().getString("Titolo");
        String description = getArguments().getString("Descrizione");
        // Engine loads the webstore image into the view that the layout calls imgBarcode.
        Engine.LoadImageWithPicassoNotCrop(offertaSpeciale.getImmaginewebstore(), immagine);
        // The displayed code is the offer's webstore code, not the user's loyalty token.
        cod.setText(offertaSpeciale.getCodicewebstore());
        Titolo.setText(title);
        Descrizione.setText(description);
        undo.setOnClickListener(view1 -> {
            getActivity().onBackPressed();
        });
        ((HomePage_Activity) getActivity()).addBrithness(1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Activity) getActivity()).showNavView(false);
    }

}
