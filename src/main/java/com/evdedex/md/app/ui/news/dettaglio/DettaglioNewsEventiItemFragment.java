/*
 * Shows the detail of a single news or event item. The item must be placed in the fragment
 * arguments as a Serializable under "newsEventi" before the fragment is shown. Its image is loaded
 * through the Engine helper, and its title and description fill the two text views.
 */
package com.evdedex.md.app.ui.news.dettaglio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemEvento;
import com.evdedex.md.utility.Engine;

public class DettaglioNewsEventiItemFragment extends Fragment {

    View view;
    ImageView item_Image;
    TextView item_nome, item_descrizione;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dettaglio_item_news, container,false);
        item_Image = view.findViewById(R.id.imageView15);
        item_nome = view.findViewById(R.id.titolo);
        item_descrizione = view.findViewById(R.id.textView20);

        // The arguments bundle must be set, and the stored object must be an itemEvento for the
        // cast to succeed.
        itemEvento itemNewsEvento = (itemEvento) getArguments().getSerializable("newsEventi");
        // Returning null from onCreateView leaves the fragment without any view.
        if(itemNewsEvento==null)
            return null;

        Engine.LoadImageWithPicassoNews(itemNewsEvento.getImmagine(), item_Image);
        item_nome.setText(itemNewsEvento.getTitolo());
        item_descrizione.setText(itemNewsEvento.getDescrizione());

        return view;
    }

}
