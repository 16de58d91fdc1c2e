/*
 * Detail page for a travel offer passed in the arguments under "prodotto". A ViewPager pages
 * through its media list via ViaggiFocusPagerAdapter, and text views show the name, description,
 * price and short description. The purchase label opens the offer's redirect URL in a WebFragment
 * under the "url_web" key.
 */
package com.evdedex.md.app.ui.viaggi.dettaglio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.Pager.ViaggiFocusPagerAdapter;
import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Engine;

public class DettaglioViaggiItemFragment extends Fragment {

    View view;
    ViewPager viewPager;
    ImageView item_Image;
    TextView item_nome, item_descrizione, item_Prezzo, item_Prezzo2, txt_acquista;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dettaglio_item_viaggi, container, false);

        viewPager = view.findViewById(R.id.viewPager);

        item_Image = view.findViewById(R.id.imageView15);
        item_nome = view.findViewById(R.id.titolo);
        item_Prezzo = view.findViewById(R.id.prezzo);
        item_Prezzo2 = view.findViewById(R.id.sottotitolo);
        item_descrizione = view.findViewById(R.id.textView20);
        txt_acquista = view.findViewById(R.id.textView19);

        final itemViaggi prodotto = (itemViaggi) getArguments().getSerializable("prodotto");


        // A missing product yields no view at all.
        if (prodotto == null)
            return null;

        ViaggiFocusPagerAdapter adapter = new ViaggiFocusPagerAdapter(getActivity(), Engine.getContext(), prodotto.getUrlMedia());
        viewPager.setAdapter(adapter);


        item_nome.setText(prodotto.getNome().replace("-", ""));

        item_descrizione.setText(prodotto.getDescription().replace("-", ""));

        // The price string may use a decimal comma, so it is turned into a dot before parsing and
        // then printed with two decimals in the default locale. For example, "149,5" parses to
        // 149.5 and shows as "149.50 €" under an English locale or "149,50 €" under an Italian
        // one. A non-numeric price throws NumberFormatException.
        item_Prezzo.setText(String.format("%.2f", Double.parseDouble(prodotto.getPrice().replace(",", "."))) + " €");
        item_Prezzo2.setText(prodotto.getShortDescription().replace("-", ""));


        // The label is set in code, not from a resource.
        txt_acquista.setText("Vai al sito");
        txt_acquista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("url_web", prodotto.getUrlRedirect());
                Engine.startFragment(getActivity(), new WebFragment(), bundle);

            }
        });


        return view;
    }
}
