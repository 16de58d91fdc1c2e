/*
 * Splits the shared receipt list into unplayed and played receipts and shows each group in its own
 * vertical RecyclerView through RecycleAdapter. A type string set on each adapter selects the row
 * kind. A group that is empty is hidden together with its title. Both lists are built once in
 * onCreateView from the list in memory at that moment; this screen never reloads it.
 */
package com.evdedex.md.app.ui.concorsi.TrentanniMD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemScontrino;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class storicoGiocateFragment extends Fragment {

    View root;
    RecyclerView listaDaGiocare,listaGiaGiocate;
    TextView titleDaGiocare,titleGiaGiocate;
    ImageView btChiudi;
    RecyclerView.LayoutManager layout_listaDaGiocare,layout_listaGiaGiocate;
    /**
     * This field is reused for both adapters. After the second assignment it holds only the
     * played-list adapter; the first adapter remains reachable only through listaDaGiocare.
     */
    RecycleAdapter RecycleAdapter;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.layout_storico_giocate,container,false);
        ((HomePage_Activity)getActivity()).showNavView(false);
        Engine.changeColorStatusBar(getActivity(),R.color.cl_azzurro_concorso);
        listaDaGiocare = root.findViewById(R.id.rl_da_giocare);
        listaGiaGiocate = root.findViewById(R.id.rl_giocate);
        titleDaGiocare = root.findViewById(R.id.textView156);
        titleGiaGiocate = root.findViewById(R.id.textView158);
        btChiudi = root.findViewById(R.id.imageView95);


        layout_listaDaGiocare = new LinearLayoutManager(Engine.getContext());
        layout_listaGiaGiocate = new LinearLayoutManager(Engine.getContext());
        listaDaGiocare.setLayoutManager(layout_listaDaGiocare);
        // setHasFixedSize tells each RecyclerView that changes to its items never change its own
        // size, so it can skip a relayout of its parent on updates.
        listaDaGiocare.setHasFixedSize(true);
        listaGiaGiocate.setLayoutManager(layout_listaGiaGiocate);
        listaGiaGiocate.setHasFixedSize(true);

        // The type is set after construction and before the adapter is attached, so the rows are
        // bound with the right kind from the start.
        RecycleAdapter = new RecycleAdapter(getScontriniDaGiocare(),getActivity(),getFragmentManager(),null,"","",false,null);
        RecycleAdapter.setType("ScontriniDaGiocare");
        listaDaGiocare.setAdapter(RecycleAdapter);


        RecycleAdapter = new RecycleAdapter(getScontriniGiocati(),getActivity(),getFragmentManager(),null,"","",false,null);
        RecycleAdapter.setType("ScontriniGiaGiocato");
        listaGiaGiocate.setAdapter(RecycleAdapter);

        // The filter is run again here to test for emptiness. On this thread nothing changes the
        // shared list between the two runs, so the result matches the adapter's data.
        if (getScontriniDaGiocare().isEmpty()){
            titleDaGiocare.setVisibility(View.GONE);
            listaDaGiocare.setVisibility(View.GONE);
        }

        if (getScontriniGiocati().isEmpty()){
            titleGiaGiocate.setVisibility(View.GONE);
            listaGiaGiocate.setVisibility(View.GONE);
        }

        btChiudi.setOnClickListener(click->{
            getActivity().onBackPressed();
        });

        return root;
    }


    /**
     * The two filters split by the same isPlayed test, so each receipt lands in exactly one of
     * them, and both keep the order of the shared list.
     */
    public ArrayList<itemScontrino> getScontriniDaGiocare(){

        ArrayList<itemScontrino> scontrini = new ArrayList<>();
        for(itemScontrino scontrino : Costanti.arrayList.elencoScontrini){
            if(!scontrino.isPlayed()){
                scontrini.add(scontrino);
            }
        }
        return scontrini;
    }

    public ArrayList<itemScontrino> getScontriniGiocati(){

        ArrayList<itemScontrino> scontrini = new ArrayList<>();
        for(itemScontrino scontrino : Costanti.arrayList.elencoScontrini){
            if(scontrino.isPlayed()){
                scontrini.add(scontrino);
            }
        }
        return scontrini;
    }

    /**
     * This screen uses the light-blue contest colour instead of the blue of the other contest
     * screens, and applies it again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Engine.changeColorStatusBar(getActivity(),R.color.cl_azzurro_concorso);
    }
}
