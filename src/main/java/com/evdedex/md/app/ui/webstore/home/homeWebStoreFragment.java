/*
 * Builds the web store home screen: a horizontal strip of category tiles above a two-column
 * product grid. Both are fed by LiveData from homeWebStoreViewModel, whose constructor starts the
 * requests. The category observer adds one itemCategoriaFragment child per category to the strip.
 * The product observer switches between the grid and the empty label, and the search image opens
 * cercaProdottiFragment.
 */
package com.evdedex.md.app.ui.webstore.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.ui.webstore.find.cercaProdottiFragment;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class homeWebStoreFragment extends Fragment {

    private ProgressBar spinner;
    private RecyclerView.Adapter RecycleAdapter;
    private RecyclerView recyclerView;
    homeWebStoreViewModel mElencoProdottiViewModel;
    View root;
    LinearLayout linearLayoutItem;
    HorizontalScrollView horizontalScrollView;
    TextView listEmpty;
    ImageView imgFindProduct;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The ViewModel is scoped to this fragment and outlives its view. A rebuilt view reuses
        // the same instance instead of starting new requests.
        mElencoProdottiViewModel = ViewModelProviders.of(this).get(homeWebStoreViewModel.class);
        mElencoProdottiViewModel.setAct(getActivity());

        root = inflater.inflate(R.layout.fragment_elenco_prodotti_webstore, container, false);
        recyclerView = root.findViewById(R.id.recycle_prodotti);
        linearLayoutItem = root.findViewById(R.id.horizontal_lin);
        horizontalScrollView = root.findViewById(R.id.hzlinear_layout);
        listEmpty= root.findViewById(R.id.textView60);
        imgFindProduct= root.findViewById(R.id.imageView85);
        spinner= root.findViewById(R.id.progressBar6);


        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 2));
        recyclerView.setHasFixedSize(true);

        // Grid and empty label start hidden; each product delivery makes exactly one of them
        // visible.
        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        imgFindProduct.setOnClickListener(view -> {
            // The search fragment is started with no arguments.
            Engine.startFragment(getActivity(), new cercaProdottiFragment(),null);
        });

        // Tied to the view lifecycle, so the observer stops with the view and is attached again
        // when the view is recreated.
        mElencoProdottiViewModel.getMutableArrayCategorie().observe(getViewLifecycleOwner(), new Observer<ArrayList<newItemCategoriaPresta>>() {
            @Override
            public void onChanged(ArrayList<newItemCategoriaPresta> newItemCategoriaPrestas) {
                // One child fragment per category. They come back with a recreated view, so the
                // LiveData redelivering its value then adds none.
                if (getChildFragmentManager().findFragmentById(R.id.horizontal_lin) != null) return;
                // Children are appended in list order, each through its own transaction.
                for (newItemCategoriaPresta newItemCategoriaPresta : newItemCategoriaPrestas) {

                   itemCategoriaFragment fragment = itemCategoriaFragment.newInstance(newItemCategoriaPresta);
                    getChildFragmentManager().beginTransaction().add(R.id.horizontal_lin, fragment).commit();
                }

            }
        });

        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), new Observer<ArrayList<newItemProdottoCategoriaPrestashop>>() {
            @Override
            public void onChanged(ArrayList<newItemProdottoCategoriaPrestashop> elencoProdotti) {
                // Hidden on every delivery, including the null the ViewModel sets when the request
                // fails.
                spinner.setVisibility(View.GONE);
                // Null means the request failed, and an empty list means the reply held no
                // products; both show the empty label.
                if (elencoProdotti == null || elencoProdotti.isEmpty()) {
                    listEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {

                    listEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter on each delivery, which replaces whatever the grid showed
                    // before.
                    RecycleAdapter = new RecycleAdapter(elencoProdotti, getActivity(), getFragmentManager(), null, "", "", false, null);
                    recyclerView.setAdapter(RecycleAdapter);

                }

            }
        });

        return root;
    }


}
