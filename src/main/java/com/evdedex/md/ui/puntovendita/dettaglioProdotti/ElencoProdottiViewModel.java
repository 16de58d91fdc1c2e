/*
 * Supplies the flyer product list of one store and the validity text to ElencoProdottiFragment
 * through two LiveData fields. Products come from a shared cache, Costanti.arrayList.HashProdotti,
 * keyed by store code. When the entry is missing or empty, a request goes out through CallManager
 * and createArrayProdotti parses the response, caches every product and emits only those with
 * volantino equal to 1. Errors appear as alerts on the activity given by setAct, which has to be
 * set before loading.
 */
package com.evdedex.md.ui.puntovendita.dettaglioProdotti;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElencoProdottiViewModel extends ViewModel {

    private MutableLiveData<String> mutableLiveData;
    private MutableLiveData<ArrayList<itemProdotto>> mutableLiveArrayProdotti;
    private Activity act;

    public ElencoProdottiViewModel()
    {
        mutableLiveArrayProdotti = new MutableLiveData<>();
        mutableLiveData=new MutableLiveData<>();
    }

    public void setAct(Activity act)
    {
        this.act = act;
    }

    public MutableLiveData<ArrayList<itemProdotto>> getArrayProdotti()
    {
        return mutableLiveArrayProdotti;
    }

    public void setValiditàVolantino(String date)
    {
        mutableLiveData.setValue(date);
    }

    public MutableLiveData<String> getMutableLiveData()
    {
        return mutableLiveData;
    }

    public void setMutableLiveArrayProdotti(String codice)
    {
        ArrayList<itemProdotto> temp= Costanti.arrayList.HashProdotti.get(codice);
        // An empty cached list counts as missing, so a store whose last response held no products
        // is requested again.
        if(temp==null||temp.isEmpty())
        {
            getProdotti(codice);
        }
        else
        {
            // Cached lists are filtered like the network path, which emits only items
            // with volantino equal to 1.
            ArrayList<itemProdotto> prodotti=new ArrayList<>();
            for(itemProdotto item : temp)
            {
                if(item.getVolantino()==1)
                {
                    prodotti.add(item);
                }
            }
            mutableLiveArrayProdotti.setValue(prodotti);
        }
    }

    private void getProdotti(final String codice)
    {
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                createArrayProdotti(codice,result);
            }

            @Override
            public void onError(String error) {
                Alert.PopUP_Errore(act, "Prodotti mancanti");
            }
        };

        HashMap<String, String> params = new HashMap<>();
        // The query names the store code and carries a key built by Engine.md5 over the code
        // joined to a fixed suffix; params stays empty.
        CallManager.getProdotti(callback, Engine.getContext(), params, "https://products.example/web/product/product.aspx?cmd=product&volantino=1"+"&pv="+codice+"&key="+ Engine.md5(codice+"|KEY_SALT_PLACEHOLDER"));
    }

    public void createArrayProdotti(String codice,String result)
    {
        ArrayList<itemProdotto> prodotti=new ArrayList<>();
        ArrayList<itemProdotto> ProdottiAll=new ArrayList<>();
        try
        {
            // If result is not valid JSON, the catch below ends the call without emitting anything
            // or showing an alert.
            JSONObject res = new JSONObject(result);
            String error = Engine.checkForError(res);
            // Engine.checkForError returns null for a usable response, otherwise a message that is
            // shown as an alert.
            if (error == null)
            {
                JSONArray array = res.optJSONArray("payload");
                if (array != null)
                {
                    for(int i=0;i<array.length();i++)
                    {
                        JSONObject obj= array.optJSONObject(i);
                        if(obj!=null)
                        {
                            itemProdotto item = new itemProdotto(obj);
                            ProdottiAll.add(item);
                            if(item.getVolantino()==1)
                            {
                                prodotti.add(item);
                            }
                        }
                    }
                    // The cache keeps all parsed products, not only flyer ones, which is why the
                    // cached path filters them again.
                    Costanti.arrayList.HashProdotti.put(codice,ProdottiAll);
                    mutableLiveArrayProdotti.setValue(prodotti);
                }
                else
                {
                    // With no payload array nothing is emitted, so the fragment keeps its spinner
                    // visible.
                    Alert.PopUP_Errore(act, "Prodotti mancanti");
                }
            }
            else
            {
                Alert.PopUP_Errore(act, error);
            }
        }
        catch (JSONException e)
        {
        }
    }
}
