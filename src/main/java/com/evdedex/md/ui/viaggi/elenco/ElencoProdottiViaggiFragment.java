/*
 * Shows the travel products in a two-column grid. On view creation, the list and the empty label
 * are hidden, so only the progress bar shows. The fragment then observes the ViewModel's LiveData.
 * Each emitted list hides the progress bar and shows either the empty message or a freshly built
 * RecycleAdapter over that list. The observer is tied to the view lifecycle, so it stops when the
 * view is destroyed.
 */
package com.evdedex.md.ui.viaggi.elenco;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;

public class ElencoProdottiViaggiFragment extends Fragment {

    ElencoProdottiViaggiViewModel mElencoProdottiViewModel;
    View root;
    private RecyclerView recyclerView;
    private ProgressBar spinner;
    TextView listEmpty;

    private  ArrayList<itemViaggi> prodotti;
    private RecyclerView.Adapter RecycleAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it survives configuration changes, while
        // the activity reference is refreshed on each view creation.
        mElencoProdottiViewModel = ViewModelProviders.of(this).get(ElencoProdottiViaggiViewModel.class);
        mElencoProdottiViewModel.setAct(getActivity());

        root = inflater.inflate(R.layout.fragment_elenco_prodotti_viaggi, container, false);

        recyclerView = root.findViewById(R.id.recycle_prodotti);

        listEmpty=root.findViewById(R.id.textView60);
        spinner =  root.findViewById(R.id.progressBar6);


        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 2));

        // This tells RecyclerView that its own size does not change with adapter content, which
        // lets it skip relayouts on item updates.
        recyclerView.setHasFixedSize(true);

        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // getArrayProdotti sets the value just before returning, so the observer receives that
        // list as soon as the view lifecycle is started.
        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemViaggi>>() {
            @Override
            public void onChanged(ArrayList<itemViaggi> Prodotti) {
                prodotti=Prodotti;

                spinner.setVisibility(View.GONE);
                if(prodotti.isEmpty()){
                    listEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    listEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // A new adapter is created on every emission instead of updating the existing
                    // one.
                    RecycleAdapter = new RecycleAdapter(prodotti, getActivity(), getFragmentManager(), null, "", "", false, null);
                    recyclerView.setAdapter(RecycleAdapter);
                }
            }
        });

        return root;
    }



}
