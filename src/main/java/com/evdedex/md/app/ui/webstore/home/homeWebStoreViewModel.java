/*
 * Holds the web store home data in two LiveData fields: the category list and the product list of
 * one category. The constructor starts both GET requests together, each with the same Basic
 * Authorization header. Their callbacks parse the JSON and set the values, which
 * homeWebStoreFragment's observers receive. The fragment reuses this instance when its view is
 * rebuilt, so the constructor's requests run once per ViewModel.
 */
package com.evdedex.md.app.ui.webstore.home;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class homeWebStoreViewModel extends ViewModel {

    /**
     * Set to the parsed list on success and to null on error, so observers must handle null.
     */
    private MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> mutableLiveArrayProdotti = new MutableLiveData<>();
    /**
     * Set only on success; after an error it keeps no value and no categories are delivered.
     */
    private MutableLiveData<ArrayList<newItemCategoriaPresta>> mutableArrayCategorie = new MutableLiveData<>();
    private Activity act;

    public homeWebStoreViewModel() {

        findCategorie();
        // The category id is a string formatted into the products URL.
        getProdottiCategoria("1314");

    }

    public void findCategorie() {
        Map<String, String> headers = new HashMap<>();
        String urlService = Costanti.RestApiUrl.urlCatPresta;
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                ArrayList<newItemCategoriaPresta> arrayList = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(s);
                    // Categories come from the values of the "children" object, one per key; the
                    // keys themselves are not kept.
                    JSONObject jsonOnj = json.optJSONObject("children");
                    Iterator i = jsonOnj.keys();
                    while(i.hasNext()){
                        String key = (String)i.next();
                        JSONObject valueObj = null;
                        try {
                            // A JSONException here drops only this entry and logs it; the loop
                            // goes on with the remaining keys.
                            valueObj = (JSONObject) jsonOnj.get(key);
                            arrayList.add(new newItemCategoriaPresta(valueObj));
                        } catch (JSONException e) {
                            Log.d("Json", " error");
                        }
                    }

                    // An empty children object still delivers an empty list.
                    mutableArrayCategorie.setValue(arrayList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the category strip stays empty.
            @Override
            public void onError(String s) {

            }
        }, Engine.getContext(), headers, urlService);

    }

    public void getProdottiCategoria(String idCategoria) {

        // A fresh list per call, captured by the callback, so a later call never appends to an
        // earlier result.
        ArrayList<newItemProdottoCategoriaPrestashop> elencoProdotti = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // optJSONObject gives null for an entry that is not an object, and that null
                    // reaches the bean constructor.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject items = jsonArray.optJSONObject(i);
                        newItemProdottoCategoriaPrestashop newItemProdottoCategoriaPrestashop = new newItemProdottoCategoriaPrestashop(items);
                        elencoProdotti.add(newItemProdottoCategoriaPrestashop);

                    }

                    // Replaces any earlier list entirely; a JSONException above skips this and
                    // leaves the old value.
                    mutableLiveArrayProdotti.setValue(elencoProdotti);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String s) {
                // Null marks failure; the fragment shows its empty label for it.
                mutableLiveArrayProdotti.setValue(null);
            }
        }, Engine.getContext(), headers, String.format(Costanti.RestApiUrl.urlProdottiPresta, idCategoria));

    }

    /**
     * Returns the same instance the callbacks set, so observers see every update.
     */
    public MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> getArrayProdotti() {
        return mutableLiveArrayProdotti;
    }

    public MutableLiveData<ArrayList<newItemCategoriaPresta>> getMutableArrayCategorie() {
        return mutableArrayCategorie;
    }

    public void setAct(Activity act) {
        this.act = act;
    }
}
