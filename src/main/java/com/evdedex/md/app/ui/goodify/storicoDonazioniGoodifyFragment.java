/*
 * Lists the donations that the intro screen stored in Costanti.arrayList.elencoDonazioni and shows
 * their summed amount. The shared list is sorted in place and handed to a RecycleAdapter, and
 * CalcolaTotale then fills the header text and the total from the same list.
 */
package com.evdedex.md.app.ui.goodify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemDonazione;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.Collections;

public class storicoDonazioniGoodifyFragment extends Fragment {

    View view;

    ImageView Close;
    RecyclerView list_donazioni;
    RecycleAdapter donazioni_adapter;
    TextView txt_donazioni, txt_TotaleDonato;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = Engine.getLayoutInflater().inflate(R.layout.layout_storico_donazioni, null);
        ((HomePage_Activity) getActivity()).showNavView(false);

        list_donazioni = (RecyclerView) view.findViewById(R.id.list_donazioni);
        txt_donazioni = (TextView) view.findViewById(R.id.textView88);
        txt_TotaleDonato = (TextView) view.findViewById(R.id.textView89);
        Close = (ImageView) view.findViewById(R.id.imageView64);

        list_donazioni.setLayoutManager(new LinearLayoutManager(Engine.getContext()));

        // Sorting follows itemDonazione's natural order and changes the shared list itself, so
        // every later reader of elencoDonazioni sees the sorted order.
        Collections.sort(Costanti.arrayList.elencoDonazioni);
        donazioni_adapter = new RecycleAdapter(Costanti.arrayList.elencoDonazioni, getActivity(), getFragmentManager(), null, "", "", false, null);
        list_donazioni.setAdapter(donazioni_adapter);

        Close.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // This runs after the text views are bound, since it writes into txt_donazioni and
        // txt_TotaleDonato.
        CalcolaTotale();

        return view;
    }

    /**
     * Sums each donation amount, accepting a comma as the decimal mark. It then shows either the
     * total or a "not donated yet" message, and hides the amount view when nothing was donated.
     */
    public void CalcolaTotale()
    {
        double iTotale = 0;

        if (!Costanti.arrayList.elencoDonazioni.isEmpty())
        {
            for (itemDonazione itemD : Costanti.arrayList.elencoDonazioni)
            {
                String iImporto = itemD.getGoodifyDonatedAmount();
                try {
                    // An empty amount adds 1, and an amount that does not parse adds nothing. For
                    // example, "5,50" and "" give 6.5, while "5,50" and "abc" give 5.5.
                    iTotale += iImporto.isEmpty() ? 1 : Double.parseDouble(iImporto.replace(",", "."));
                } catch (NumberFormatException ex) {
                }
            }

            // A total that stays at 0, for example when every amount fails to parse, shows the
            // same message as an empty list.
            if (iTotale != 0)
            {
                txt_donazioni.setText("Finora hai donato");
                String res = "€ "+String.format("%.2f", iTotale);
                // The formatted total has two decimals and a comma as the decimal mark; a total of
                // 6.5 becomes "€ 6,50".
                txt_TotaleDonato.setText(res.replace(".", ","));
            } else
            {
                txt_donazioni.setText("Finora non hai ancora donato");
                txt_TotaleDonato.setVisibility(View.GONE);
            }
        } else
        {
            txt_donazioni.setText("Finora non hai ancora donato");
            txt_TotaleDonato.setVisibility(View.GONE);
        }
    }
}
