/*
 * Lets the user pick products to add to one shopping list, passed in the "lista" argument. It
 * shows the flyer products of the user's preferred store. Products come from the per-store cache
 * in Costanti.arrayList.HashProdotti or, when that is missing or empty, from a network call whose
 * result refills the cache. Typed searches filter the loaded products by name prefix. The adapter
 * calls back onProdottoAdd, which appends the product to both the argument list and the matching
 * cached list, then persists all lists.
 */
package com.evdedex.md.app.ui.listaspesa.RicercaProdotti;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ricerca_Prodotti_Fragment extends Fragment implements AdapterListener{
    private RecyclerView recyclerView;
    private TextView listaEmpty;

    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    private ImageView Close;

    private itemListaSpesa lista;
    private EditText edt_nomeProdotto;
    /**
     * Holds the flyer products currently loaded for the store; filteringProdotti searches only
     * this list, so searches before loading finishes see nothing loaded.
     */
    ArrayList<itemProdotto> prodotti=null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dettaglio_layout_fragment_aggiungi_prod_listaspesa, container, false);
        recyclerView=v.findViewById(R.id.recycle_lista_spesa);
        edt_nomeProdotto=v.findViewById(R.id.autoCompleteTextView);
        Close=v.findViewById(R.id.imageView62);
        listaEmpty=v.findViewById(R.id.textView99);

        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        lista = (itemListaSpesa) getArguments().getSerializable("lista");

        // Reacts both to the keyboard's search action and to a hardware Enter key-down; returning
        // true consumes the event even when the text is too short to search.
        edt_nomeProdotto.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Requires at least four characters: "pane" searches, "uva" is ignored.
                if ((edt_nomeProdotto.getText().toString()).length() > 3) {
                    ArrayList<itemProdotto> prodottos = filteringProdotti(edt_nomeProdotto.getText().toString());
                    RecycleAdapter = new RecycleAdapter(prodottos, getActivity(), getFragmentManager(), null, "", "", false, Ricerca_Prodotti_Fragment.this);
                    RecycleAdapter.setType("ListaSpesaProd");
                    recyclerView.setAdapter(RecycleAdapter);
                    // The same filtered results are logged twice, once as a search and once as a
                    // viewed item list.
                    FirebaseEvent.logRicercaProdottiEvent("search", edt_nomeProdotto.getText().toString(), lista.getId()+"", prodottos);
                    FirebaseEvent.logRicercaProdottiEvent("view_item_list", edt_nomeProdotto.getText().toString(), lista.getId()+"", prodottos);
                }
                return true;
            }
            return false;
        });

        Close.setOnClickListener(view -> getActivity().onBackPressed());

        listaEmpty.setVisibility(View.GONE);
        // Uses the store code of the user's preferred point of sale as the cache key and request
        // parameter.
        getArrayProdotti(Engine.NewfindPvPreferitoUtente().getUser_properties().getCodicemd());

        return v;
    }

    public void getArrayProdotti(String pv) {
        // Cache lookup by store code; a null or empty entry triggers a network load instead.
        prodotti= Costanti.arrayList.HashProdotti.get(pv);
        if( prodotti != null && !prodotti.isEmpty()){
            // The flyer screen caches every product of the store; only flyer ones are shown here.
            ArrayList<itemProdotto> volantino = new ArrayList<>();
            for (itemProdotto p : prodotti)
                if (p.getVolantino() == 1)
                    volantino.add(p);
            prodotti = volantino;
            RecycleAdapter=new RecycleAdapter(prodotti,getActivity(),getFragmentManager(),null,"","",false,Ricerca_Prodotti_Fragment.this);
            RecycleAdapter.setType("ListaSpesaProd");
            recyclerView.setAdapter(RecycleAdapter);
        }else{
            getProdotti(pv);
        }

    }
    /**
     * Shows the spinner before the request; every path of createArrayProdotti and onError hides it
     * again.
     */
    private void getProdotti(String pv) {
        ((HomePage_Activity)getActivity()).showSpinner(true);
        HashMap map = new HashMap();
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment has left its activity; getActivity()
                // is then null and the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                createArrayProdotti(pv,result);
            }

            @Override
            public void onError(String result) {
                if (getActivity() == null) {
                    return;
                }
                ((HomePage_Activity)getActivity()).showSpinner(false);
                Alert.PopUP_Errore(getActivity(),"Prodotti mancanti");
            }
        }, Engine.getContext(), map, Engine.getURLProdottiVolantino() + "?cmd=product&volantino=1&pv=" + pv + "&key=" + Engine.md5(pv, false));
    }

    public void createArrayProdotti(String pv,String result) {
        ArrayList<itemProdotto> productVolantino = new ArrayList<>();
        ArrayList<itemProdotto> productCompleto = new ArrayList<>();
        JSONObject json;
        try {
            json = new JSONObject(result);
            String s;
            // checkForError yields null when the response reports no error, otherwise a message
            // that is shown to the user.
            if ((s = Engine.checkForError(json)) == null) {
                JSONArray payload = json.optJSONArray("payload");
                if(payload!=null) {
                    for (int i = 0; i < payload.length(); i++) {
                        JSONObject object = payload.optJSONObject(i);

                        if (object != null) {
                            itemProdotto item = new itemProdotto(object);
                            productCompleto.add(item);

                            if (item.getVolantino() == 1) {
                                productVolantino.add(item);
                            }
                        }
                    }
                    // Only the flyer subset is cached for the store, so productCompleto is built
                    // but not kept.
                    Costanti.arrayList.HashProdotti.put(pv,productVolantino);
                    prodotti = productVolantino;
                    // An empty flyer list shows the "empty" label, but the adapter is still set so
                    // any previous rows are replaced.
                    if(productVolantino.isEmpty()){
                        listaEmpty.setVisibility(View.VISIBLE);
                    }
                    RecycleAdapter=new RecycleAdapter(productVolantino,getActivity(),getFragmentManager(),null,"","",false,Ricerca_Prodotti_Fragment.this);
                    RecycleAdapter.setType("ListaSpesaProd");
                    recyclerView.setAdapter(RecycleAdapter);

                    ((HomePage_Activity)getActivity()).showSpinner(false);


                }else{
                    Alert.PopUP_Errore(getActivity(),"Prodotti mancanti");
                }
            }else{
                Alert.PopUP_Errore(getActivity(),s);
            }
        } catch (JSONException e) {
            // A malformed response is only printed; the spinner is still hidden by the line after
            // the try block.
            e.printStackTrace();
        }
        ((HomePage_Activity)getActivity()).showSpinner(false);
    }

    /**
     * Matches are case-insensitive name prefixes: "latte" finds "Latte intero" but not "Yogurt al
     * latte". When nothing matches and the text is not empty, a single free-text product built
     * from the typed text is returned, so the user can still add an item not in the catalogue.
     */
    public ArrayList<itemProdotto> filteringProdotti(String s) {
        ArrayList<itemProdotto> prodFiltered=new ArrayList<>();
        if(prodotti!=null) {
            for (itemProdotto prod : prodotti) {
                if(prod.getNome().toLowerCase().startsWith(s.toLowerCase())){
                    prodFiltered.add(prod);
                }
            }

        }
        if(prodFiltered.isEmpty() && !s.equals("")){
            prodFiltered.add(new itemProdotto(s));
        }
        return prodFiltered;
    }

    /**
     * Called by the adapter when a product row is chosen; the product is added only if its name is
     * new to the list and the list exists in the shared cache.
     */
    @Override
    public void onProdottoAdd(itemProdotto prodotto) {
        ArrayList<itemProdotto>prodottoArrayList=lista.getProdottoArrayList();
        // A newly added product always starts as not yet found, which the detail screen's
        // found/not-found flag relies on.
        prodotto.setProdottoTrovato(0);
        if(!FindElement(prodottoArrayList,prodotto)){
            // An index of -1 means the argument list's id is not in the shared cache; the add is
            // then skipped with no message.
            int contatore= FindListaSpesa(lista);
            if(contatore!= -1) {
                ArrayList<itemProdotto> prodotti=new ArrayList<>();
                prodotti.add(prodotto);
                FirebaseEvent.logRicercaProdottiEvent("add_to_cart",null, lista.getId()+"",prodotti);
                prodottoArrayList.add(prodotto);
                lista.setProdottoArrayList(prodottoArrayList);
                RecycleAdapter.notifyDataSetChanged();
                // The cached entry at the found index gets the same product list, so the in-memory
                // lists and the saved JSON agree.
                Costanti.arrayList.elencoListaSpesa.get(contatore).setProdottoArrayList(prodottoArrayList);
                // Persists the whole cached collection under the same "lista_spesa" key the view
                // models read.
                Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);
                Alert.AlertComunicazione(Engine.getContext(),"","Prodotto Aggiunto alla lista "+Costanti.arrayList.elencoListaSpesa.get(contatore).getNomeListaSpesa(),"OK");
                edt_nomeProdotto.setText("");
            }
        }else{
            int contatore=FindListaSpesa(lista);
            if(contatore!= -1) {
                Alert.AlertComunicazione(Engine.getContext(), "", "Prodotto già presente nella lista " + Costanti.arrayList.elencoListaSpesa.get(contatore).getNomeListaSpesa(), "OK");
            }else{
                Alert.AlertComunicazione(Engine.getContext(), "", "Prodotto già presente nella lista " , "OK");
            }
        }

    }

    /**
     * Duplicate check by exact, case-sensitive name: "Pane" and "pane" count as different
     * products.
     */
    public boolean FindElement(ArrayList<itemProdotto> prodottoArrayList, itemProdotto prodotto) {
        for (itemProdotto prodottoito : prodottoArrayList) {
            if (prodottoito.getNome().equals(prodotto.getNome())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the position of the first cached list with the same id, or -1 when none matches.
     */
    public int FindListaSpesa(itemListaSpesa lista) {
        int contatore=0;
        for (itemListaSpesa x: Costanti.arrayList.elencoListaSpesa){
            if(x.getId()==lista.getId()){
               return contatore;
            }
            contatore++;
        }
        return -1;
    }


}
