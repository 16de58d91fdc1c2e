/*
 * Shows the products of one shopping list received as the "lista" argument and lets the user open
 * a product search, scan a barcode into the search field, toggle edit mode, drop found products,
 * reset found flags, and remove or mark single items. Every change takes the same path: mutate the
 * list held in the field, copy its product list into the matching entry of the shared
 * Costanti.arrayList.elencoListaSpesa with findListaAndUpdate, save that whole collection as Gson
 * JSON under the preference key "lista_spesa", then set a new RecycleAdapter so the view shows the
 * new state.
 */
package com.evdedex.md.ui.listaspesa.dettaglio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Dialog.Scan_EAN_Dialog;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DettaglioListaSpesaFragment extends Fragment {

    private DettaglioListaSpesaViewModel listaSpesaViewModel;
    private ImageView Close;
    private TextView TitlePage;
    LinearLayout footer_button;
    TextView footer_button_delete;
    TextView footer_button_ripristina;

    private RecyclerView recyclerView;
    private RecycleAdapter RecycleAdapter;

    /**
     * Keeps the list from the arguments so that deleteItem, modifyItem and the click handlers can
     * still reach it after onCreateView returns.
     */
    itemListaSpesa lista;

    TextView mProdottiFiltering;

    ImageView ImageBarCode;
    ImageView editList;
    TextView Titolo;

    TextView listaEmpty;

    /**
     * Passed into each RecycleAdapter when it is built, so changing it has no effect until a new
     * adapter is set.
     */
    private boolean showEditList = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        listaSpesaViewModel = ViewModelProviders.of(this).get(DettaglioListaSpesaViewModel.class);

       View root = inflater.inflate(R.layout.dettaglio_layout_fragment_listaspesa, container, false);


        recyclerView = (RecyclerView) root.findViewById(R.id.recycle_lista_spesa);
        mProdottiFiltering = (TextView) root.findViewById(R.id.autoCompleteTextView);
        ImageBarCode = (ImageView)root.findViewById(R.id.imageView18);
        editList = (ImageView)root.findViewById(R.id.imageView17);
        Close = (ImageView)root.findViewById(R.id.imageView60);
        Titolo = (TextView)root.findViewById(R.id.textView22);
        listaEmpty = (TextView)root.findViewById(R.id.textView98);

        footer_button = (LinearLayout)root.findViewById(R.id.footer_button);
        footer_button_delete = (TextView)root.findViewById(R.id.textView101);
        footer_button_ripristina = (TextView)root.findViewById(R.id.textView100);



        // The caller must supply arguments holding a serializable itemListaSpesa under "lista";
        // the local and the field point to the same object, so the lambdas below that capture the
        // local change the field's list too.
        itemListaSpesa lista = (itemListaSpesa)getArguments().getSerializable("lista");
        this.lista = lista;

        if (lista != null) {
            Titolo.setText(lista.getNomeListaSpesa());
        }

        // INVISIBLE hides the scan button but keeps its space in the layout.
        ImageBarCode.setVisibility(View.INVISIBLE);

        // There are three states: an empty product list shows the empty message and hides the
        // footer, a non-empty list shows the footer, and a null list hides both.
        if(lista.getProdottoArrayList() != null){
            if(lista.getProdottoArrayList().isEmpty()){
                listaEmpty.setVisibility(View.VISIBLE);
                footer_button.setVisibility(View.GONE);
            }else{
                listaEmpty.setVisibility(View.GONE);
                footer_button.setVisibility(View.VISIBLE);
            }
        }else{
            listaEmpty.setVisibility(View.GONE);
            footer_button.setVisibility(View.GONE);
        }



        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The type "DettaglioLista" and the fragment reference are set on every adapter built in
        // this class, including each rebuild after a change.
        RecycleAdapter = new RecycleAdapter(lista.getProdottoArrayList(), getActivity(), getFragmentManager(),null,"","", showEditList,null);
        ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
        ((RecycleAdapter) RecycleAdapter).setFragment(this);
        recyclerView.setAdapter(RecycleAdapter);

        // The same list object goes to ricerca_Prodotti_Fragment, and the cast requires the host
        // activity to be HomePage_Actiity.
        mProdottiFiltering.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lista",lista);
            ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.ricerca_Prodotti_Fragment,bundle);


        });

        ImageBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Scan_EAN_Dialog elencoFiltri = new Scan_EAN_Dialog();
                elencoFiltri.show(getFragmentManager(), "elencoFiltriDialog");
                elencoFiltri.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
                // The listener is attached after show(); when the dialog is dismissed, whatever
                // barcode it holds is copied into the search field.
                elencoFiltri.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        String BarCode = ((Scan_EAN_Dialog) elencoFiltri).getBarcode();
                        mProdottiFiltering.setText(BarCode);
                    }
                });
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();

            }
        });

        editList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter takes the flag only through its constructor, so a new adapter is
                // built on each toggle.
                showEditList = !showEditList;

                RecycleAdapter = new RecycleAdapter(lista.getProdottoArrayList(), getActivity(),getFragmentManager(),null,"","",showEditList,null);
                ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
                ((RecycleAdapter) RecycleAdapter).setFragment(DettaglioListaSpesaFragment.this);
                recyclerView.setAdapter(RecycleAdapter);
            }
        });



        //footer_button
        footer_button_delete.setOnClickListener(v -> {

            // This is an alias, not a copy, so setProdottoArrayList below replaces the product
            // list of lista itself.
            itemListaSpesa itemListaSpesa = lista;
            ArrayList<itemProdotto> nonTrovati = new ArrayList<>();
            for(int i = 0; i < lista.getProdottoArrayList().size();i++){
                itemProdotto prodotto = lista.getProdottoArrayList().get(i);
                // Only products whose found flag is 0 are kept; for flags 0, 1, 0 the first and
                // third products remain.
                if(prodotto.getProdottoTrovato() == 0){
                    nonTrovati.add(prodotto);
                }

            }
            itemListaSpesa.setProdottoArrayList(nonTrovati);

            findListaAndUpdate(itemListaSpesa);


            // The whole shared collection is saved, not just this list, so other lists are written
            // back in their current in-memory state.
            String result = new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
            Engine.getPrefMan().saveString("lista_spesa", result);

            RecycleAdapter = new RecycleAdapter((lista.getProdottoArrayList()), getActivity(),getFragmentManager(),null,"","",showEditList,null);
            ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
            ((RecycleAdapter) RecycleAdapter).setFragment(DettaglioListaSpesaFragment.this);
            recyclerView.setAdapter(RecycleAdapter);




        });

        footer_button_ripristina.setOnClickListener(v -> {

            // Only the flags are reset; the number of products stays the same.
            for(itemProdotto itemProdotto : lista.getProdottoArrayList()){
                itemProdotto.setProdottoTrovato(0);
            }
            findListaAndUpdate(lista);



            String result = new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
            Engine.getPrefMan().saveString("lista_spesa", result);

            RecycleAdapter = new RecycleAdapter((lista.getProdottoArrayList()), getActivity(),getFragmentManager(),null,"","",showEditList,null);
            ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
            ((RecycleAdapter) RecycleAdapter).setFragment(DettaglioListaSpesaFragment.this);
            recyclerView.setAdapter(RecycleAdapter);




        });

        return root;
    }

    /**
     * The position must be between 0 and size minus 1, or remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position){

        //aggiorno lista recycle view
        lista.getProdottoArrayList().remove(position);
        //aggiorno lista nelle costanti
        findListaAndUpdate(lista);
        //salvo le modifiche
        String result = new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
        Engine.getPrefMan().saveString("lista_spesa", result);


        RecycleAdapter = new RecycleAdapter((lista.getProdottoArrayList()), getActivity(),getFragmentManager(),null,"","",showEditList,null);
        ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
        ((RecycleAdapter) RecycleAdapter).setFragment(DettaglioListaSpesaFragment.this);
        recyclerView.setAdapter(RecycleAdapter);


    }

    /**
     * Setting the flag to 1 marks the item as found, so the next delete-found tap removes it and a
     * reset tap restores it to 0.
     */
    public void modifyItem(int position){

        //aggiorno lista recycle view
        lista.getProdottoArrayList().get(position).setProdottoTrovato(1);
        //aggiorno lista nelle costanti
        findListaAndUpdate(lista);
        //salvo le modifiche
        String result = new Gson().toJson(Costanti.arrayList.elencoListaSpesa);
        Engine.getPrefMan().saveString("lista_spesa", result);


        RecycleAdapter = new RecycleAdapter((lista.getProdottoArrayList()), getActivity(),getFragmentManager(),null,"","",showEditList,null);
        ((RecycleAdapter) RecycleAdapter).setType("DettaglioLista");
        ((RecycleAdapter) RecycleAdapter).setFragment(DettaglioListaSpesaFragment.this);
        recyclerView.setAdapter(RecycleAdapter);


    }

    /**
     * For each entry in the shared collection whose getId() equals this list's id under ==, this
     * copies in the reference to this list's product list; if no entry matches, nothing changes
     * and nothing is added.
     */
    public void findListaAndUpdate(itemListaSpesa itemListaSpesa){

        for(itemListaSpesa spesa : Costanti.arrayList.elencoListaSpesa){
            if(spesa.getId() == itemListaSpesa.getId()){
                spesa.setProdottoArrayList(itemListaSpesa.getProdottoArrayList());
            }
        }

    }

}
