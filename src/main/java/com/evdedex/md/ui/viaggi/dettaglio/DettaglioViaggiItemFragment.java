/*
 * Shows the detail page of a travel item that arrives as the "prodotto" argument, usually bundled
 * by a card tap. The full media list feeds a ViewPager through ViaggiFocusPagerAdapter. Text views
 * receive the name, description, formatted price and short description. A link button opens the
 * item's redirect address in the web fragment, using the "url_web" key also used by the customer
 * service screen.
 */
package com.evdedex.md.ui.viaggi.dettaglio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.Pager.ViaggiFocusPagerAdapter;
import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

public class DettaglioViaggiItemFragment extends Fragment {

    View view;
    ViewPager viewPager;
    ImageView item_Image;
    TextView item_nome,item_Prezzo,item_Prezzo2, item_descrizione,txt_acquista;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dettaglio_item_viaggi, container, false);

        viewPager=view.findViewById(R.id.viewPager);
        item_Image = view.findViewById(R.id.imageView15);
        item_nome = view.findViewById(R.id.titolo);
        item_Prezzo = view.findViewById(R.id.prezzo);
        item_Prezzo2 = view.findViewById(R.id.sottotitolo);
        item_descrizione = view.findViewById(R.id.textView20);
        txt_acquista = view.findViewById(R.id.textView19);

        /**
         * recupero l'oggetto serializzato
         */
        final itemViaggi prodotto = (itemViaggi) getArguments().getSerializable("prodotto");

        // Without an item, no view is returned, so the screen shows nothing.
        if(prodotto == null)
            return null;

        // Unlike the list card, which shows only the first image, the pager receives every media
        // entry.
        viewPager.setAdapter(new ViaggiFocusPagerAdapter(getActivity(), Engine.getContext(), prodotto.getUrlMedia()));

        item_nome.setText(prodotto.getNome().replace("-",""));
        item_descrizione.setText(prodotto.getDescription().replace("-", ""));
        // The price string is treated as decimal-comma text: "12,5" becomes 12.5 and then "12.50
        // €". String.format uses the default locale, so the separator may display as "12,50 €". A
        // non-numeric price throws NumberFormatException.
        item_Prezzo.setText(String.format("%.2f", Double.parseDouble(prodotto.getPrice().replace(",",".")))+" \u20ac");
        // The view named for a second price actually displays the short description.
        item_Prezzo2.setText(prodotto.getShortDescription().replace("-", ""));

        txt_acquista.setText("Vai al sito");

        txt_acquista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The redirect address is read when the button is tapped, from the item captured
                // at view creation.
                bundle.putString("url_web",prodotto.getUrlRedirect());
                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment,bundle);
            }
        });

        return view;


    }
}
