/*
 * Fetches category products, filter definitions and filtered product ids from REST endpoints
 * through CallManager.MethodGet and publishes each result on its own MutableLiveData, which the
 * fragment observes. Every request sends a Basic Authorization header built from the stored key.
 * Results are published with setValue, so the callbacks must arrive on the main thread. A failed
 * request sets the matching LiveData to null, while a JSON parse failure is only logged and leaves
 * the previous value in place.
 */
package com.evdedex.md.app.ui.webstore.dettaglioCategoria;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.PropertiesFiltroCategoria;
import com.evdedex.md.app.Beans.itemFiltroCategoria;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class elencoProdottiWebStoreViewModel extends ViewModel {

    /**
     * Product list for a whole category; getArrayProdotti and getMutableLiveArrayProdotti both
     * return this same instance.
     */
    private MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> mutableLiveArrayProdotti;
    private MutableLiveData<ArrayList<itemFiltroCategoria>> mutableLiveArrayFiltriCategorie;
    /**
     * Ids, as strings, of the products that match a filter query.
     */
    private MutableLiveData<ArrayList<String>> mutableLiveArrayProdottiFiltrati;
    private Activity act;

    public elencoProdottiWebStoreViewModel() {

        mutableLiveArrayProdotti = new MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>>();
        mutableLiveArrayFiltriCategorie = new MutableLiveData<ArrayList<itemFiltroCategoria>>();
        mutableLiveArrayProdottiFiltrati = new MutableLiveData<ArrayList<String>>();

    }

    /**
     * The id is inserted into urlProdottiPresta with String.format. The response must be a JSON
     * array with one product object per element, and an empty array publishes an empty list, which
     * the fragment shows as the empty message.
     */
    public void getProdottiCategoria(String idCategory) {

        // A fresh list is created for each call and captured by the callback, so results from
        // overlapping requests do not mix.
        ArrayList<newItemProdottoCategoriaPrestashop> elencoProdotti = new ArrayList<newItemProdottoCategoriaPrestashop>();
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result)  {

                try {

                    JSONArray jsonArray = new JSONArray(result);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        newItemProdottoCategoriaPrestashop itemProdotto = new newItemProdottoCategoriaPrestashop(jsonArray.optJSONObject(i));
                        elencoProdotti.add(itemProdotto );
                    }

                    mutableLiveArrayProdotti.setValue(elencoProdotti);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {

                mutableLiveArrayProdotti.setValue(null);
            }
        }, Engine.getContext(), headers, String.format(Costanti.RestApiUrl.urlProdottiPresta,idCategory));
    }

    /**
     * Takes a complete URL built by the caller. Only the "products" array of the response object
     * is read, collecting each element's id_product; org.json's optString gives an empty string
     * when that key is absent. A missing array publishes an empty list.
     */
    public void getProdottiFiltrati(String url) {

        ArrayList<String> elencoProdottiFiltrati = new ArrayList<String>();
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);
        headers.put("Accept", "application/json");

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                try {

                    JSONObject jObj = new JSONObject(result);
                    JSONArray jsonArray = jObj.optJSONArray("products");

                    if(jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject itemObj = jsonArray.optJSONObject(i);
                            if(itemObj != null)
                                elencoProdottiFiltrati.add(itemObj.optString("id_product"));
                        }
                    }
                    mutableLiveArrayProdottiFiltrati.setValue(elencoProdottiFiltrati);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {

                mutableLiveArrayProdottiFiltrati.setValue(null);
            }
        }, Engine.getContext(), headers, url);
    }

    /**
     * Each array element is mapped by Gson into an itemFiltroCategoria, and the URL is formed by
     * appending the id to urlFiltriCategoria.
     */
    public void getFiltriCategoriaSelezionata(String idCategory) {

        ArrayList<itemFiltroCategoria> elencoProdotti = new ArrayList<itemFiltroCategoria>();
        final Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " +  Costanti.Variables.WsKey);

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {


                try {

                    JSONArray jObj = new JSONArray(result);

                    for (int i = 0; i < jObj.length(); i++) {

                        Gson gson = new GsonBuilder().create();
                        itemFiltroCategoria prodotto =  gson.fromJson(jObj.optJSONObject(i).toString(), itemFiltroCategoria.class);

                        // "properties" is parsed separately and attached only when it is a JSON
                        // object; for any other shape the item keeps whatever Gson produced.
                        if(jObj.optJSONObject(i).opt("properties") instanceof JSONObject)
                        {
                            Gson Propgson = new GsonBuilder().create();
                            PropertiesFiltroCategoria prop = Propgson.fromJson(jObj.optJSONObject(i).optJSONObject("properties").toString(), PropertiesFiltroCategoria.class);
                            prodotto.setPropertiesFiltroCategoria(prop);
                        }

                        elencoProdotti.add(prodotto);
                    }
                    mutableLiveArrayFiltriCategorie.setValue(elencoProdotti);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {

                mutableLiveArrayFiltriCategorie.setValue(null);
            }
        }, Engine.getContext(), headers, Costanti.RestApiUrl.urlFiltriCategoria + idCategory);
    }


    public MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> getArrayProdotti() {
        return mutableLiveArrayProdotti;
    }

    public MutableLiveData<ArrayList<itemFiltroCategoria>> getMutableLiveArrayFiltriCategorie() {
        return mutableLiveArrayFiltriCategorie;
    }

    public MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> getMutableLiveArrayProdotti() {
        return mutableLiveArrayProdotti;
    }

    public MutableLiveData<ArrayList<String>> getMutableLiveArrayProdottiFiltrati() {
        return mutableLiveArrayProdottiFiltrati;
    }

    public void setAct(Activity act) {
        this.act = act;
    }

}
