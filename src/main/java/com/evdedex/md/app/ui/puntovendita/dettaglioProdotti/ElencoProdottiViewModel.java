/*
 * Supplies the flyer screen with two LiveData values: a validity string set directly by the
 * caller, and the list of a store's products whose getVolantino() is 1. When a shared cache keyed
 * by store id holds a non-empty list, the products come from there. Otherwise an HTTP GET fetches
 * them, and createArrayProdotti parses the reply, caches every product and publishes only the
 * flyer ones. setAct should be called before loading, because failures are reported as popups on
 * that activity.
 */
package com.evdedex.md.app.ui.puntovendita.dettaglioProdotti;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElencoProdottiViewModel extends ViewModel {

    /**
     * Activity used only as the target of error popups.
     */
    private Activity act;
    private MutableLiveData<ArrayList<itemProdotto>> mutableLiveArrayProdotti;
    private MutableLiveData<String> mutableLiveData;

    public void setValiditàVolantino(String validità) {
        mutableLiveData.setValue(validità);
    }

    public void setMutableLiveArrayProdotti(String Id){
        ArrayList<itemProdotto> p = Costanti.arrayList.HashProdotti.get(Id);
        // An empty cached list counts as a miss and triggers a fetch.
        if(p != null && !p.isEmpty()) {
            ArrayList<itemProdotto> volantino = new ArrayList<>();
            for (itemProdotto prodotto : p)
                if (prodotto.getVolantino() == 1)
                    volantino.add(prodotto);
            mutableLiveArrayProdotti.setValue(volantino);
        }
        else
            getProdotti(Id);
    }

    private void getProdotti(String Id){
        HashMap<String, String> params = new HashMap<>();

        BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayProdotti(Id, result);
            }

            @Override
            public void onError(String errore) {
                Alert.PopUP_Errore(act, "Prodotti mancanti");
            }
        };


        // The parameters travel in the query string: the flyer flag, the store id and a key
        // computed from the id by Engine.md5. The params map stays empty.
        CallManager.MethodGet(volleyCallback, Engine.getContext(), params, Engine.getURLProdottiVolantino()+ "?cmd=product&volantino=1&pv=" + Id + "&key=" + Engine.md5(Id, false));


    }

    public void createArrayProdotti(String Id, String s) {
        ArrayList<itemProdotto> array = new ArrayList<>();
        ArrayList<itemProdotto> arrayAll = new ArrayList<>();
        try
        {
            // If the reply is not valid JSON, the exception is swallowed below and no list is
            // published, so observers receive nothing.
            JSONObject json = new JSONObject(s);

            // A null result means the reply reports no error; otherwise its message is shown and
            // nothing is published.
            String errore = Engine.checkForError(json);

            if(errore == null)
            {
                JSONArray array_p = json.optJSONArray("payload");

                if(array_p!=null)
                {
                    for (int i=0; i<array_p.length(); i++) {
                        // Entries that are not JSON objects are skipped, and the rest of the list
                        // is still read.
                        JSONObject jsonObject = array_p.optJSONObject(i);
                        if(jsonObject!=null)
                        {
                            itemProdotto prodotto = new itemProdotto(jsonObject);
                            arrayAll.add(prodotto);
                            if(prodotto.getVolantino()==1) {
                                array.add(prodotto);
                            }
                        }
                    }
                    // The cache receives every product, while observers see only the flyer subset;
                    // the next cache hit filters this full list again before publishing it.
                    Costanti.arrayList.HashProdotti.put(Id, arrayAll);
                    mutableLiveArrayProdotti.setValue(array);

                }
                else
                    Alert.PopUP_Errore(act, "Prodotti mancanti");
            }
            else
                Alert.PopUP_Errore(act, errore);
        }catch (JSONException ignored){}
    }

    public MutableLiveData<ArrayList<itemProdotto>> getArrayProdotti(){
        return mutableLiveArrayProdotti;
    }

    /**
     * Both LiveData start without a value, so observers get nothing until a setter runs.
     */
    public ElencoProdottiViewModel(){
        mutableLiveArrayProdotti = new MutableLiveData<>();
        mutableLiveData=new MutableLiveData<>();
    }

    public MutableLiveData<String> getMutableLiveData(){
        return mutableLiveData;
    }

    public void setAct(Activity act) {
        this.act=act;
    }
}
