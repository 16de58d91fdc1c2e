/*
 * Detail page for a web-store product. newInstance stores a newItemProdottoCategoriaPrestashop
 * under "prodotto", and onCreateView reads it back to show the image, name, HTML description and
 * tax-included price. The purchase label opens the product link in a WebFragment under "url_web".
 */
package com.evdedex.md.app.ui.webstore.dettaglio;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Engine;

public class dettaglioProdottoWebStoreFragment extends Fragment {

    View view;
    ImageView item_Image;
    TextView item_nome, item_descrizione, item_Prezzo, item_Prezzo2, txt_acquista;

    public static dettaglioProdottoWebStoreFragment newInstance(newItemProdottoCategoriaPrestashop prodotto) {
        Bundle args = new Bundle();
        args.putSerializable("prodotto", prodotto);
        dettaglioProdottoWebStoreFragment fragment = new dettaglioProdottoWebStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dettaglio_item_webstore, container, false);

        item_Image = view.findViewById(R.id.imageView15);
        item_nome = view.findViewById(R.id.titolo);
        item_Prezzo = view.findViewById(R.id.prezzo);
        item_Prezzo2 = view.findViewById(R.id.prezzo2);
        item_descrizione = view.findViewById(R.id.textView20);
        txt_acquista = view.findViewById(R.id.textView19);

        final newItemProdottoCategoriaPrestashop prodotto = (newItemProdottoCategoriaPrestashop) getArguments().getSerializable("prodotto");


        // Without a product, no view is created.
        if (prodotto == null)
            return null;

        Engine.LoadImageWithPicassoNotCrop(prodotto.getUrlImmagine(), item_Image);

        item_nome.setText(prodotto.getNome());
        // The full description is preferred. When it is an empty string, the short description is
        // shown instead, and either one is rendered from HTML markup.
        item_descrizione.setText(Html.fromHtml(prodotto.getDescrizione().isEmpty() ? prodotto.getDescrizioneBreve() : prodotto.getDescrizione()));

        // The tax-included price is parsed with Double.valueOf and formatted to two decimals. Any
        // comma is then turned into a dot, so the output uses a dot whatever the locale: "19.9"
        // shows as "19.90 €". Unlike the travel page, the input must already use a dot.
        item_Prezzo.setText(String.format("%.2f", Double.valueOf(prodotto.getPricetaxincluded())).replace(",", ".") + " €");
        // The layout's second price field is hidden for web-store products.
        item_Prezzo2.setVisibility(View.GONE);
        txt_acquista.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString("url_web", prodotto.getLinkproduct());
            Engine.startFragment(getActivity(), new WebFragment(), bundle);

        });

        return view;
    }
}
