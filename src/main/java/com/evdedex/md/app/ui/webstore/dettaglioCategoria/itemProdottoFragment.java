/*
 * Displays one product card with brand, image, name and price, built from a product serialized in
 * the arguments under "prodotto", and opens the product's link in WebFragment when the card is
 * tapped.
 */
package com.evdedex.md.app.ui.webstore.dettaglioCategoria;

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

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Engine;

public class itemProdottoFragment extends Fragment {

    RelativeLayout rl_item;
    View view;
    ImageView item_Image;
    TextView item_Brand, item_Title,item_Price;

   public itemProdottoFragment()
   {}

   /**
    * Creates the fragment with the product in its arguments, which onCreateView requires.
    */
   public static itemProdottoFragment newInstance(newItemProdottoCategoriaPrestashop newItemProdottoCategoriaPrestashop) {

       Bundle args = new Bundle();
       args.putSerializable("prodotto", newItemProdottoCategoriaPrestashop);
       itemProdottoFragment fragment = new itemProdottoFragment();
       fragment.setArguments(args);
       return fragment;
   }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.item_scrollview_home,container,false);

        rl_item = view.findViewById(R.id.rl_item);
        item_Image =  view.findViewById(R.id.item_image);
        item_Brand = view.findViewById(R.id.item_brand);
        item_Title =  view.findViewById(R.id.item_title);
        item_Price =  view.findViewById(R.id.item_price);

        // getArguments() must be non-null, so the fragment has to be created through newInstance;
        // a null product returns no view.
        newItemProdottoCategoriaPrestashop item = (newItemProdottoCategoriaPrestashop) getArguments().getSerializable("prodotto");

        if(item == null)
            return null;

        item_Brand.setText( item.getMarca() );
        Engine.LoadImageWithPicassoNotCrop(item.getUrlImmagine(), item_Image);

        try {
            item_Title.setText(item.getNome());
        }catch (ArrayIndexOutOfBoundsException e)
        {
            item_Title.setText(item.getNome());
        }

        // Formats to two decimals in the default locale, then replaces any comma with a dot, so
        // 12.5 shows as "12.50 €" even where the locale writes "12,50".
        item_Price.setText(String.format("%.2f", item.getPricetaxincluded()).replace(",",".") + " €");

        // The product link is passed to WebFragment under the "url_web" key.
        rl_item.setOnClickListener((View v) -> {

            Bundle bundle = new Bundle();
            bundle.putString("url_web", item.getLinkproduct());
            Engine.startFragment(getActivity(), new WebFragment(), bundle);
        });

        return view;
    }
}
