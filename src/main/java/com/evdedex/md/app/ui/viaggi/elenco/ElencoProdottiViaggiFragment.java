/*
 * Two-column grid of travel offers. The fragment gets ElencoProdottiViaggiViewModel and observes
 * its list through the view lifecycle. Depending on what arrives, it switches between a progress
 * spinner, an empty-list message and the RecyclerView. Each non-empty emission builds a fresh
 * RecycleAdapter around the list.
 */
package com.evdedex.md.app.ui.viaggi.elenco;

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

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class ElencoProdottiViaggiFragment extends Fragment {

    View root;
    ElencoProdottiViaggiViewModel mElencoProdottiViewModel;
    private RecyclerView recyclerView;
    TextView listEmpty;
    private ProgressBar spinner;

    //RecycleArray
    private RecyclerView.Adapter RecycleAdapter;
    private ArrayList<itemViaggi> prodotti;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment so it survives
        // configuration changes, and the activity is handed to it on each view creation.
        mElencoProdottiViewModel =
                ViewModelProviders.of(this).get(ElencoProdottiViaggiViewModel.class);
        mElencoProdottiViewModel.setAct(getActivity());

        root = inflater.inflate(R.layout.fragment_elenco_prodotti_viaggi, container, false);
        recyclerView = root.findViewById(R.id.recycle_prodotti);
        listEmpty= root.findViewById(R.id.textView60);
        spinner = root.findViewById(R.id.progressBar6);

        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 2));
        recyclerView.setHasFixedSize(true);

        // Both the message and the grid start hidden, so only the spinner shows until the first
        // list arrives.
        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // Observing with getViewLifecycleOwner stops updates once the view is destroyed, and it
        // avoids stacking observers when the view is recreated.
        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemViaggi>>() {


            @Override
            public void onChanged(ArrayList<itemViaggi> prodottos) {

                prodotti=prodottos;
                spinner.setVisibility(View.GONE);

                // An empty list shows the message instead of the grid. The spinner is hidden in
                // both branches.
                if(prodotti.isEmpty()){
                    listEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                else {
                    listEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter replaces the previous one on each non-empty emission instead
                    // of being updated in place. The remaining constructor arguments are passed as
                    // null, empty strings and false.
                    RecycleAdapter = new RecycleAdapter(prodotti,getActivity(),getFragmentManager(),null,"","",false,null);
                    recyclerView.setAdapter(RecycleAdapter);

                }


            }
        });

        return root;
    }
}
