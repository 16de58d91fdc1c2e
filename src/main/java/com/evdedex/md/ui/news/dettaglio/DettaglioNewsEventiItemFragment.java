/*
 * Shows the detail of one news or event entry. It reads the serialized itemEvento passed under the
 * "newsEventi" argument key, inflates the detail layout and fills its image, title and description
 * from that item.
 */
package com.evdedex.md.ui.news.dettaglio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evdedex.md.Beans.itemEvento;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

public class DettaglioNewsEventiItemFragment extends Fragment {

    View view;
    ImageView item_Image;
    TextView item_nome;
    TextView item_descrizione;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dettaglio_item_news,container,false);

        item_Image=view.findViewById(R.id.imageView15);
        item_nome=view.findViewById(R.id.titolo);
        item_descrizione=view.findViewById(R.id.textView20);
        itemEvento item= (itemEvento) getArguments().getSerializable("newsEventi");

        // When the argument holds no item, the fragment returns no view and nothing is shown. The
        // image load and the text fills below run only when an item is present.
        if(item==null){
            return null;
        }

        Engine.LoadImageWithPicassoNews(item.getImmagine(),item_Image);
        item_nome.setText(item.getTitolo());
        item_descrizione.setText((item.getDescrizione()));

        return view;
    }
}
