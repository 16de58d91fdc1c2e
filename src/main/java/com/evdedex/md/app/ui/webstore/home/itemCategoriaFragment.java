/*
 * Shows one category tile in the home screen's strip. newInstance stores the category as the
 * Serializable "item" argument. The view shows the category's cover image and name. A tap opens
 * elencoProdottiWebStoreFragment with the same category under the same key. Because the category
 * lives in the arguments, not a field, it survives fragment recreation.
 */
package com.evdedex.md.app.ui.webstore.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.app.ui.webstore.dettaglioCategoria.elencoProdottiWebStoreFragment;
import com.evdedex.md.utility.Engine;

public class itemCategoriaFragment extends Fragment {

    View view;
    TextView item_Brand;
    ImageView item_Image;
    RelativeLayout rl_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.item_scrollview_categoria, container, false);
        rl_item = view.findViewById(R.id.rl_item);
        item_Image = view.findViewById(R.id.item_image);
        item_Brand = view.findViewById(R.id.item_brand);

        // Arguments must be set, as newInstance does. A null category makes the fragment return no
        // view at all.
        newItemCategoriaPresta itemCategoria = (newItemCategoriaPresta) getArguments().getSerializable("item");

        if (itemCategoria == null)
            return null;

        Engine.LoadImageWithPicassoNotCrop(itemCategoria.getImage_cover(), item_Image);
        item_Brand.setText(itemCategoria.getName());
        rl_item.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            // The same "item" key hands the category on to the product list fragment.
            bundle.putSerializable("item", itemCategoria);
            Engine.startFragment(getActivity(), new elencoProdottiWebStoreFragment(), bundle);



        });

       return view;

    }

    /**
     * Use this instead of the constructor, because onCreateView reads the category from the
     * arguments set here.
     */
    public static itemCategoriaFragment newInstance(newItemCategoriaPresta newItemCategoriaPresta) {
        Bundle args = new Bundle();

        args.putSerializable("item",newItemCategoriaPresta);

        itemCategoriaFragment fragment = new itemCategoriaFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
