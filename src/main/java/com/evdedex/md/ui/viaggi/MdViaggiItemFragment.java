/*
 * Builds one travel card for a scrolling list. newInstance stores the item as a Serializable
 * argument under "prodotto", and onCreateView reads it back. The card shows the first media
 * thumbnail, the name and the short description. Tapping the card navigates to the detail
 * fragment, passing the same item under the same key.
 */
package com.evdedex.md.ui.viaggi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Beans.itemViaggiImmagine;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

public class MdViaggiItemFragment extends Fragment {

    /**
     * dichiaro variabili generali
     */
    View view;
    RelativeLayout rl_item;
    ImageView item_Image;
    TextView item_Brand, item_Title, item_Price;

     /**
      * Use this factory rather than the bare constructor, because onCreateView reads the item from
      * the arguments and would fail on a null arguments bundle.
      */
     public static MdViaggiItemFragment newInstance(itemViaggi prodotto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("prodotto", prodotto);
        MdViaggiItemFragment fragment = new MdViaggiItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_scrollview_home_viaggi, container, false);

        rl_item = view.findViewById(R.id.rl_item);
        item_Image = view.findViewById(R.id.item_image);
        item_Brand = view.findViewById(R.id.item_brand);
        item_Title = view.findViewById(R.id.item_title);


        /**
         * recupero l'oggetto serializzato
         */
        final itemViaggi prodotto = (itemViaggi) getArguments().getSerializable("prodotto");

        // A null item leaves the fragment with no view at all instead of an empty card.
        if(prodotto == null)
            return null;

        // Only the first media entry is used, so the list must hold at least one element and that
        // element must be an itemViaggiImmagine, or this throws.
        Engine.LoadImageWithPicasso(((itemViaggiImmagine) prodotto.getUrlMedia().get(0)).getUrlThumb(), item_Image);
        // replace removes every hyphen, not only leading ones: "Roma - Parigi" becomes "Roma
        // Parigi", with two spaces.
        item_Brand.setText(prodotto.getNome().replace("-", ""));
        item_Title.setText(prodotto.getShortDescription().replace("-", ""));

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // DettaglioViaggiItemFragment reads the item back from this same "prodotto" key.
                bundle.putSerializable("prodotto", prodotto);
                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.dettaglioViaggiItemFragment, bundle);
            }
        });

        return view;
    }
}
