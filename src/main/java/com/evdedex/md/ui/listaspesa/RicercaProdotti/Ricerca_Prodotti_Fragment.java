/*
 * Lets the user search the flyer products of their preferred store and add one to the shopping
 * list passed in the fragment arguments. On creation, products come from the per-store cache
 * Costanti.arrayList.HashProdotti. On a cache miss they are fetched through CallManager, and the
 * flyer items are parsed, cached and shown. Typed text rebuilds the adapter from a prefix filter
 * over prodotti. The adapter calls onProdottoAdd, which adds the product to the matching entry of
 * the shared elencoListaSpesa, logs an analytics event and saves all lists.
 */
package com.evdedex.md.ui.listaspesa.RicercaProdotti;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ricerca_Prodotti_Fragment extends Fragment implements AdapterListener {

    /**
     * Source list for filteringProdotti: the cached products of the store with volantino equal to
     * 1, or null when the cache had none.
     */
    ArrayList<itemProdotto> prodotti =null;
    private RecyclerView recyclerView;
    private EditText edt_nomeProdotto;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView Close;
    private TextView listaEmpty;
    private RecycleAdapter RecycleAdapter;
    /**
     * Target list, matched against the shared elencoListaSpesa by id when a product is added.
     */
    private itemListaSpesa lista;




    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dettaglio_layout_fragment_aggiungi_prod_listaspesa, container, false);
        this.recyclerView=root.findViewById(R.id.recycle_lista_spesa);
        edt_nomeProdotto=root.findViewById(R.id.autoCompleteTextView);
        Close=root.findViewById(R.id.imageView62);
        listaEmpty=root.findViewById(R.id.textView99);
        layoutManager=new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The fragment expects a Serializable itemListaSpesa under the key "lista" in its
        // arguments.
        lista = (itemListaSpesa) getArguments().getSerializable("lista");

        edt_nomeProdotto.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list: filteringProdotti("") adds no typed entry,
                // and every name starts with "", so all of prodotti is shown.
                if(s.length()==0){
                    RecycleAdapter =new RecycleAdapter(filteringProdotti(s.toString()),getActivity(),getFragmentManager(), null,"","",false,Ricerca_Prodotti_Fragment.this);
                    RecycleAdapter.setType("ListaSpesaProd");
                    recyclerView.setAdapter(RecycleAdapter);

                }

                // The list is only refiltered from four characters on. For example, "lat" leaves
                // the current adapter in place, while "latt" rebuilds it.
                if(s.length()>3){

                    RecycleAdapter =new RecycleAdapter(filteringProdotti(s.toString()),getActivity(),getFragmentManager(), null,"","",false,Ricerca_Prodotti_Fragment.this);
                    RecycleAdapter.setType("ListaSpesaProd");
                    recyclerView.setAdapter(RecycleAdapter);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });



        listaEmpty.setVisibility(View.GONE);



        getArrayProdotti(Engine.findPvPreferitoUtente().getIdPv());
        return root;
    }





    public void getArrayProdotti(String codice) {

        // Cache keyed by store id, filled by createArrayProdotti after a fetch.
        ArrayList<itemProdotto> arrayProdotti = Costanti.arrayList.HashProdotti.get(codice);


        prodotti = arrayProdotti;

        // An empty cached list is handled like a missing one and triggers a network fetch.
        if (prodotti != null && !prodotti.isEmpty()) {
            // The flyer screen caches every product of the store; only flyer ones are shown here.
            ArrayList<itemProdotto> volantino = new ArrayList<>();
            for (itemProdotto p : prodotti)
                if (p.getVolantino() == 1)
                    volantino.add(p);
            // prodotti now points to a new flyer-only list; the cached list itself is left
            // unchanged.
            prodotti = volantino;
             RecycleAdapter =new RecycleAdapter(prodotti,getActivity(),getFragmentManager(), null,"","",false,Ricerca_Prodotti_Fragment.this);
            RecycleAdapter.setType("ListaSpesaProd");
            recyclerView.setAdapter(RecycleAdapter);
        }else {
            getProdotti(codice);
        }



    }






    private void getProdotti(final String codice) {
        ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.VISIBLE);


        // The request asks for the flyer products of store codice. The key parameter is the md5 of
        // codice followed by "|" and a fixed suffix.
        String login = "https://catalog.example/web/product/product.aspx?cmd=product&volantino=1&" +
                "pv=" + codice + "&key=" + Engine.md5(codice + "|KEY_SALT_PLACEHOLDER");

        HashMap<String,String> appHeader =  new HashMap<String, String>();


        CallManager.getProdotti(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The response can arrive after the fragment has detached; in that case it is
                // ignored.
                if (getActivity() == null) return;
                createArrayProdotti(codice,result);
            }

            @Override
            public void onError(String result) {
                if (getActivity() == null) return;
                ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.GONE);
                Alert.PopUP_Errore(getActivity(), "Prodotti mancanti");
            }
        }, Engine.getContext(), appHeader, login);
    }

    /**
     * Parses the product response, caches the flyer products under codice and shows them.
     * Engine.checkForError returning null means success; any other value is shown as the error
     * message.
     */
    public void createArrayProdotti(String codice,String result) {


        ArrayList<itemProdotto> arrayVolantinoFiltrato = new ArrayList<itemProdotto>();
        ArrayList<itemProdotto> arrayTemp = new ArrayList<itemProdotto>();


        try {


            JSONObject jObj = new JSONObject(result);

            String error = Engine.checkForError(jObj);

            if (error == null) {

                JSONArray payLoad = jObj.optJSONArray("payload");

                if (payLoad != null) {

                    for (int j = 0; j < payLoad.length(); j++) {
                        JSONObject jsonObj = payLoad.optJSONObject(j);
                        // Payload entries that are not JSON objects are skipped.
                        if (jsonObj != null) {//Check if the required JSon Object is actually valid.
                            itemProdotto prodotto = new itemProdotto(jsonObj);
                            arrayTemp.add(prodotto);
                            if (prodotto.getVolantino() == 1) {
                                arrayVolantinoFiltrato.add(prodotto);
                            }
                        }
                    }


                    // Only flyer products are cached. An empty result is cached too, but
                    // getArrayProdotti refetches when it finds an empty entry.
                    Costanti.arrayList.HashProdotti.put(codice, arrayVolantinoFiltrato);

                    if(arrayVolantinoFiltrato.isEmpty()){
                        listaEmpty.setVisibility(View.VISIBLE);
                    }

                    RecycleAdapter =new RecycleAdapter(arrayVolantinoFiltrato,getActivity(),getFragmentManager(), null,"","",false,Ricerca_Prodotti_Fragment.this);
                    RecycleAdapter.setType("ListaSpesaProd");
                    recyclerView.setAdapter(RecycleAdapter);
                    ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.GONE);


                }else {
                    Alert.PopUP_Errore(getActivity(), "Prodotti mancanti");
                }
            } else {
                Alert.PopUP_Errore(getActivity(), error);}
        } catch (JSONException e) {
            // Malformed JSON is only logged; the spinner is still hidden after the try.
            e.printStackTrace();
        }
        ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.GONE);
    }


    @Override
    public void onProdottoAdd(itemProdotto prod) {
        // This is the list object's own product list, and it is appended to in place.
        ArrayList<itemProdotto> prodootto=lista.getProdottoArrayList();
        // The found flag is reset to 0 before the product is stored in the list.
        prod.setProdottoTrovato(0);
        // Duplicates are detected by product name only.
        if (!FindElement(prodootto,prod)) {

            // Index of the same list in the shared elencoListaSpesa. At -1, nothing is added and
            // no message appears.
            int timp=FindListaSpesa(lista);
            if (timp != -1) {
                logListaSpesaEvent(Engine.findPvPreferitoUtente().getNome(),"ListaSpesa",prod.getNome(),"1",prod.getEan(),Engine.findPvPreferitoUtente().getIdPv());
                prodootto.add(prod);
                lista.setProdottoArrayList(prodootto);
                // The shared entry is updated too, because the shared collection is the one that
                // gets saved.
                Costanti.arrayList.elencoListaSpesa.get(timp).setProdottoArrayList(prodootto);

                // All lists are written to storage under "lista_spesa" after each successful add.
                Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);
                Alert.AlertComunicazione(Engine.getContext(),"",
                        "Prodotto Aggiunto alla lista "+Costanti.arrayList.elencoListaSpesa.get(timp).getNomeListaSpesa(),"OK");
                // Clearing the text fires onTextChanged with length 0, which restores the
                // unfiltered list.
                edt_nomeProdotto.setText("");
            }}else{
            int timp=FindListaSpesa(lista);
            if (timp != -1) {
                Alert.AlertComunicazione(Engine.getContext(),"",
                        "Prodotto già presente nella lista "+Costanti.arrayList.elencoListaSpesa.get(timp).getNomeListaSpesa(),"OK");
            }else {
                Alert.AlertComunicazione(Engine.getContext(),"",
                        "Prodotto già presente nella lista ","OK");
            }

        }
    }

    /**
     * Sends a "ListaSpesa" analytics event with store, content and item details; its single caller
     * always passes "1" as CountItems.
     */
    public void logListaSpesaEvent(String StoreLocator, String ContentType, String ContentID, String CountItems, String CodiceEan, String StoreID) {
        final Bundle bundle = new Bundle();
        bundle.putString("StoreLocator", StoreLocator);
        bundle.putString("StoreID", StoreID);
        bundle.putString("ContentType", ContentType);
        bundle.putString("ContentID", ContentID);
        bundle.putString("CodiceEan", CodiceEan);
        bundle.putString("CountItems", CountItems);
        FirebaseEvent.sendEventFirebase("ListaSpesa",bundle);



    }


    /**
     * Case-sensitive, exact name comparison; returns true at the first match.
     */
    public boolean FindElement(ArrayList<itemProdotto> lista,itemProdotto pro){
        boolean find=false;



        for (itemProdotto prodotto : lista)
        {

            if (prodotto.getNome().equals(pro.getNome())){
                find = true;
                return find;
            }

        }
        return find;
    }

    /**
     * Linear scan that returns the first index whose id equals lista's id, or -1 if none does.
     */
    public int FindListaSpesa(itemListaSpesa lista){
        int timp =-1;


            for (int i=0;i<Costanti.arrayList.elencoListaSpesa.size();i++)
            {

                if (Costanti.arrayList.elencoListaSpesa.get(i).getId()==lista.getId()){
                    timp=i;
                    break;
                }

            }
        return timp;
    }



    /**
     * A non-empty str puts a new itemProdotto built from the typed text at the front. Then come
     * the products whose lowercased name starts with the lowercased text. For example, "Latt" over
     * Latte, Lattuga and Pane gives [Latt, Latte, Lattuga]. When prodotti is null, only the typed
     * entry is returned.
     */
    public ArrayList<itemProdotto> filteringProdotti(String str){

        ArrayList<itemProdotto> listFiltrata= new ArrayList<>();

        if (!str.equals("")){
            itemProdotto p = new itemProdotto(str);
            listFiltrata.add(p);
        }
        if (prodotti!=null) {
            for (itemProdotto pr : prodotti) {
                String s = pr.getNome().toLowerCase();
                if (s.startsWith(str.toLowerCase())) {

                    listFiltrata.add(pr);

                }
            }
        }
        return listFiltrata;

    }

    /**
     * The remaining AdapterListener callbacks have no effect in this fragment.
     */
    @Override
    public void onListaSelected(itemListaSpesa lis) {

    }

    @Override
    public void onListaSelected(int pos) {

    }

    @Override
    public void onListaSelected(itemPushNotification pro) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta str) {

    }

    @Override
    public void onLocaleSelected(itemPuntoVendita localeScelto) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria scelta) {

    }

    @Override
    public void onGiftCardSelected(itemGiftCardUtente giftCardUtente) {

    }

    @Override
    public void sendFragmentToOpen(int type, boolean isClienteRegistrato) {

    }

}
