/*
 * Shows one shopping list, passed in the "lista" argument, and lets the user change it. The user
 * can open product search for this list, toggle edit mode, flag products as found, delete single
 * products, clear the found ones or reset all flags. Each change first edits the argument list's
 * product array. findListaAndUpdate then copies that array into the matching entry of the shared
 * Costanti cache. All cached lists are then saved as JSON under "lista_spesa", and the adapter is
 * rebuilt so the rows show the new state.
 */
package com.evdedex.md.app.ui.listaspesa.dettaglio;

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

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Dialog.Scan_EAN_Dialog;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.ui.listaspesa.RicercaProdotti.Ricerca_Prodotti_Fragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DettaglioListaSpesaFragment extends Fragment {

    private RecyclerView recyclerView;
    private TextView mProdottiFiltering;
    private RecycleAdapter RecycleAdapter;
    private ImageView Close;
    private itemListaSpesa lista;
    private TextView Titolo;
    private ImageView ImageBarCode;
    private ImageView editList;
    private boolean showEditList = false;
    private TextView listaEmpty;
    private LinearLayout footer_button;
    private TextView footer_button_delete;
    private TextView footer_button_ripristina;
    private DettaglioListaSpesaViewModel listaSpesaViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listaSpesaViewModel =
                ViewModelProviders.of(this).get(DettaglioListaSpesaViewModel.class);
        final View v = inflater.inflate(R.layout.dettaglio_layout_fragment_listaspesa, container, false);
        recyclerView=v.findViewById(R.id.recycle_lista_spesa);
        mProdottiFiltering=v.findViewById(R.id.autoCompleteTextView);
        ImageBarCode=v.findViewById(R.id.imageView18);
        editList=v.findViewById(R.id.imageView17);
        Close=v.findViewById(R.id.imageView60);
        Titolo=v.findViewById(R.id.textView22);
        listaEmpty=v.findViewById(R.id.textView98);
        footer_button=v.findViewById(R.id.footer_button);
        footer_button_delete=v.findViewById(R.id.textView101);
        footer_button_ripristina=v.findViewById(R.id.textView100);

        // The same list object is passed on to the search screen, and products added there go into
        // the list this screen shows.
        lista = (itemListaSpesa) getArguments().getSerializable("lista");
        FirebaseEvent.logRicercaProdottiEvent("view_cart",null, lista.getId()+"",lista.getProdottoArrayList());
        if(lista!=null)
        Titolo.setText(lista.getNomeListaSpesa());

        ImageBarCode.setVisibility(View.INVISIBLE);
        // With products, the empty label is hidden and the footer buttons are shown. An empty list
        // shows the label and hides the footer. A null product list hides both.
        if( lista.getProdottoArrayList() != null) {
            if (lista.getProdottoArrayList().isEmpty()) {
                listaEmpty.setVisibility(View.VISIBLE);
                footer_button.setVisibility(View.GONE);
            } else {
                listaEmpty.setVisibility(View.GONE);
                footer_button.setVisibility(View.VISIBLE);
            }
        }else{
            listaEmpty.setVisibility(View.GONE);
            footer_button.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter calls back deleteItem and modifyItem through setFragment; showEditList
        // decides whether rows show edit controls.
        RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
        RecycleAdapter.setType("DettaglioLista");
        RecycleAdapter.setFragment(this);
        recyclerView.setAdapter(RecycleAdapter);
        // Tapping the search field does not filter in place; it opens the product search screen
        // for this list.
        mProdottiFiltering.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lista", lista);
            Engine.startFragment(getActivity(),new Ricerca_Prodotti_Fragment(),bundle);
        });

        ImageBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Scan_EAN_Dialog scanDialog = new Scan_EAN_Dialog();
                scanDialog.show(getFragmentManager(),"elencoFiltriDialog");
                scanDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
                scanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // The scanned code is only copied into the search field text; nothing is
                        // searched or added automatically.
                        String barcode=scanDialog.getBarcode();
                        mProdottiFiltering.setText(barcode);

                    }
                });
            }
        });


        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        editList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit flag is a constructor argument of the adapter, so toggling it requires
                // building and setting a new adapter.
                showEditList=!showEditList;
                RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
                RecycleAdapter.setType("DettaglioLista");
                RecycleAdapter.setFragment(DettaglioListaSpesaFragment.this);
                recyclerView.setAdapter(RecycleAdapter);
            }
        });

        // Keeps only products whose found flag is 0 and drops every product flagged as found.
        // Example: A(1), B(0), C(1) leaves [B]. The logged removal event lists every product of
        // the list, including those kept.
        footer_button_delete.setOnClickListener(view -> {

           itemListaSpesa listaSpesa = lista;
            ArrayList<itemProdotto> prodotti=new ArrayList<>();
            ArrayList<itemProdotto> prodottiNOTFOUND=new ArrayList<>();
            for(int i=0;i< lista.getProdottoArrayList().size();i++){
                itemProdotto prodotto= lista.getProdottoArrayList().get(i);
                if(prodotto.getProdottoTrovato() == 0) {
                    prodottiNOTFOUND.add(prodotto);
                }
                 prodotti.add(prodotto);
            }
            FirebaseEvent.logRicercaProdottiEvent("remove_from_cart",null, lista.getId()+"",prodotti);
            listaSpesa.setProdottoArrayList(prodottiNOTFOUND);
            // listaSpesa is the same object as lista, so the filtered array is already on the
            // displayed list before it is copied into the cache.
            findListaAndUpdate(listaSpesa);
           Gson gson = new Gson();
            String jsonString = gson.toJson( Costanti.arrayList.elencoListaSpesa);
            // Writes the full cached collection, not just this list, under the key the view models
            // read back.
            Engine.getPrefMan().saveString("lista_spesa", jsonString);
            RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
            RecycleAdapter.setType("DettaglioLista");
            RecycleAdapter.setFragment(DettaglioListaSpesaFragment.this);
            recyclerView.setAdapter(RecycleAdapter);
        });
        // Resets every product's found flag to 0 without removing anything, then saves and redraws
        // like the other actions.
        footer_button_ripristina.setOnClickListener(view -> {

            for(itemProdotto prodotto: lista.getProdottoArrayList()){
                prodotto.setProdottoTrovato(0);
            }

            findListaAndUpdate(lista);
            Gson gson = new Gson();
            String jsonString = gson.toJson( Costanti.arrayList.elencoListaSpesa);
            Engine.getPrefMan().saveString("lista_spesa", jsonString);
            FirebaseEvent.logRicercaProdottiEvent("list_restored",null, lista.getId()+"",lista.getProdottoArrayList());
            RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
            RecycleAdapter.setType("DettaglioLista");
            RecycleAdapter.setFragment(DettaglioListaSpesaFragment.this);
            recyclerView.setAdapter(RecycleAdapter);
        });
        return v;
    }

    /**
     * position must be a valid index into the list's products, or ArrayList.remove throws. The
     * removed product is logged after the updated lists are saved.
     */
    public void deleteItem(int position){
        itemProdotto rimosso = lista.getProdottoArrayList().remove(position);
        findListaAndUpdate(lista);
        Gson gson = new Gson();
        String jsonString = gson.toJson( Costanti.arrayList.elencoListaSpesa);
        Engine.getPrefMan().saveString("lista_spesa", jsonString);
        ArrayList<itemProdotto> prodotti=new ArrayList<>();
        prodotti.add(rimosso);
        FirebaseEvent.logRicercaProdottiEvent("remove_from_cart",null, lista.getId()+"",prodotti);
        RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
        RecycleAdapter.setType("DettaglioLista");
        RecycleAdapter.setFragment(this);
        recyclerView.setAdapter(RecycleAdapter);
    }

    /**
     * Logs 0 when trovato is 0 and 1 for any other value, but stores trovato unchanged: trovato 2
     * is logged as 1 and saved as 2.
     */
    public void modifyItem(int pos, int trovato) {

        ArrayList<itemProdotto> prodotti=new ArrayList<>();
        prodotti.add(lista.getProdottoArrayList().get(pos));
        if(trovato==0){
            FirebaseEvent.logRicercaProdottiEvent("product_flagged",0, lista.getId()+"",prodotti);
        }else{
            FirebaseEvent.logRicercaProdottiEvent("product_flagged",1, lista.getId()+"",prodotti);
        }
        lista.getProdottoArrayList().get(pos).setProdottoTrovato(trovato);
        findListaAndUpdate(lista);
        Gson gson = new Gson();
        String jsonString = gson.toJson( Costanti.arrayList.elencoListaSpesa);
        Engine.getPrefMan().saveString("lista_spesa", jsonString);
        RecycleAdapter=new RecycleAdapter(lista.getProdottoArrayList(),getActivity(),getFragmentManager(),null,"","",showEditList,null);
        RecycleAdapter.setType("DettaglioLista");
        RecycleAdapter.setFragment(this);
        recyclerView.setAdapter(RecycleAdapter);

    }

    /**
     * Every cached list with the same id receives the given list's product array itself, not a
     * copy, so later edits to one show in the other.
     */
    public void findListaAndUpdate(itemListaSpesa listaSpesa) {

        for (itemListaSpesa lista: Costanti.arrayList.elencoListaSpesa){
            if(lista.getId() == listaSpesa.getId()){
                lista.setProdottoArrayList(listaSpesa.getProdottoArrayList());
            }

        }
    }
}
