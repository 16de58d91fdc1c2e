/*
 * Card for one travel offer in the home scroll view. newInstance stores the itemViaggi in the
 * arguments under "prodotto", and onCreateView reads it back to fill the thumbnail, name and short
 * description. A tap on the card forwards the same object, under the same key, to
 * DettaglioViaggiItemFragment. Build it through newInstance so the arguments exist before the view
 * is created.
 */
package com.evdedex.md.app.ui.viaggi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.app.Beans.itemViaggiImmagine;
import com.evdedex.md.app.ui.viaggi.dettaglio.DettaglioViaggiItemFragment;
import com.evdedex.md.utility.Engine;

public class MdViaggiItemFragment extends Fragment {

    View view;
    ImageView item_Image;
    TextView item_Brand;
    TextView item_Title;
    TextView item_Price;
    RelativeLayout rl_item;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_scrollview_home_viaggi, container, false);


        rl_item = view.findViewById(R.id.rl_item);
        item_Image = view.findViewById(R.id.item_image);
        item_Brand = view.findViewById(R.id.item_brand);
        item_Title = view.findViewById(R.id.item_title);

        // Returning null when no product is stored leaves the fragment with no view, so nothing is
        // drawn for it.
        final itemViaggi prodotto = (itemViaggi) getArguments().getSerializable("prodotto");

        if (prodotto == null)
            return null;

        // Only the first media entry is used, cast to itemViaggiImmagine, and its thumbnail URL is
        // loaded into the card image, so the list needs at least one entry.
        Engine.LoadImageWithPicasso(((itemViaggiImmagine) prodotto.getUrlMedia().get(0)).getUrlThumb(), item_Image);

        // Every hyphen is stripped, not only leading ones: "Roma - Parigi" becomes "Roma  Parigi".
        item_Brand.setText(prodotto.getNome().replace("-", ""));
        item_Title.setText(prodotto.getShortDescription().replace("-", ""));

            rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("prodotto", prodotto);
                Engine.startFragment(getActivity(), new DettaglioViaggiItemFragment(), bundle);
            }
        });

        return view;
    }


    public static MdViaggiItemFragment newInstance(itemViaggi prodotto) {
        try {
            Bundle args = new Bundle();
            args.putSerializable("prodotto", prodotto);
            MdViaggiItemFragment fragment = new MdViaggiItemFragment();
            fragment.setArguments(args);
            return fragment;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }


}
