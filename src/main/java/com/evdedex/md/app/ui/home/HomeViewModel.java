/*
 * Holds the home screen's data in four LiveData holders and starts filling them as soon as the
 * model is built: promotions, the favourite store, the products of one category and, only for a
 * logged-in user, the push history. Each remote fetch goes through CallManager.MethodGet with a
 * VolleyCallback, and on success the response text is parsed into bean lists and published with
 * setValue. The favourite store is read synchronously from Engine, so it is ready when
 * construction ends, while the other holders stay empty until their callbacks run. Screens observe
 * the holders through the getters.
 */
package com.evdedex.md.app.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemHome;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends ViewModel {

    /**
     * Promotion items parsed from the promotions JSON array; left unset when the response is not a
     * valid array.
     */
    private MutableLiveData<ArrayList<itemHome>> arrayPromozioniFocus;
    /**
     * Set only when the push history response contains a "payload" array.
     */
    private MutableLiveData<ArrayList<itemPushNotification>> arrayListPush;
    /**
     * Favourite store, written by the constructor and again lazily by getLocalePreferito if it is
     * still null.
     */
    private MutableLiveData<itemStore> LocalePreferito;

    /**
     * Category products; onError sets this to null, so observers must treat null as a failed load
     * rather than an empty list.
     */
    private MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> mutableLiveArrayProdotti;



    public HomeViewModel() {
        arrayPromozioniFocus = new MutableLiveData<>();
        arrayListPush = new MutableLiveData<>();
        LocalePreferito = new MutableLiveData<>();
        mutableLiveArrayProdotti = new MutableLiveData<>();
        // The store lookup runs synchronously, while the three fetches only start requests whose
        // results arrive later.
        getPromozioni();
        FindPuntoVenditaPreferito();
        getProdottiCategoria("1314");
        // getPush reads the customer id from userLoggato, so it is skipped when no user is logged
        // in.
        if (Costanti.staticBeans.userLoggato != null) {
            getPush();
        }
    }
    public MutableLiveData<itemStore> getLocalePreferito() {
        // Retries the lookup only when the constructor's lookup returned null, and otherwise
        // returns the value it already holds.
        if ( LocalePreferito.getValue() == null){
            LocalePreferito.setValue(Engine.NewfindPvPreferitoUtente());
        }
        return LocalePreferito;
    }

    /**
     * The category is placed into urlProdottiPresta by String.format. The list is created fresh
     * for each call, so a second call replaces the earlier products instead of adding to them.
     */
    public void getProdottiCategoria(String categoria){
        ArrayList<newItemProdottoCategoriaPrestashop> elencoProdotti = new ArrayList<>();
        BaseActivity.VolleyCallback listener = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONArray array = new JSONArray(responseString);
                    for (int i = 0; i<array.length(); i++){
                        newItemProdottoCategoriaPrestashop prodotto = new newItemProdottoCategoriaPrestashop(array.optJSONObject(i));
                        elencoProdotti.add(prodotto);
                    }
                    // If the response cannot be parsed, the stack trace is printed and the
                    // previous value stays in place.
                    mutableLiveArrayProdotti.setValue(elencoProdotti);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String err) {
                mutableLiveArrayProdotti.setValue(null);
            }
        };
        Map<String, String> headers = new HashMap<>();
        // The products call authenticates with HTTP Basic using WsKey.
        headers.put("Authorization" , "Basic "+ Costanti.Variables.WsKey);
        CallManager.MethodGet(listener, Engine.getContext(), headers, String.format(Costanti.RestApiUrl.urlProdottiPresta, categoria));
    }

    /**
     * Errors are ignored, so a failed call leaves the earlier push list unchanged.
     */
    public void getPush(){
        Map<String, String> headers = ParametriBodyApi.getParametriHeaders();
        String urlStorico = Engine.getStoricoPush(Costanti.staticBeans.userLoggato.getIdcustomer());
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String token) {
                createArrayPush(token);
            }

            @Override
            public void onError(String error) {

            }
        }, Engine.getContext(), headers, urlStorico);
    }
    /**
     * Sends no extra headers, and on error the earlier promotions stay in place.
     */
    public void getPromozioni(){
        Map<String, String> headers = new HashMap<>();
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String token) {
                createArrayImmaginiFocus(token);
            }

            @Override
            public void onError(String error) {

            }
        }, Engine.getContext(), headers, "https://www.retailer.example/pannello/json/2020/promozioni.php");
    }


    private void createArrayPush(String push){
        ArrayList<itemPushNotification> listaPush = new ArrayList<>();
        JSONObject obc = null;
        try {
            obc = new JSONObject(push);
            JSONArray arrayPush = obc.optJSONArray("payload");
            // A valid object without "payload" publishes nothing, while an empty payload array
            // publishes an empty list.
            if (arrayPush != null){
                for (int i = 0; i < arrayPush.length(); i++){
                    itemPushNotification item = new itemPushNotification(arrayPush.optJSONObject(i));
                    listaPush.add(item);
                }
                arrayListPush.setValue(listaPush);
            }
        } catch (JSONException e) {
        }


    }

    private void createArrayImmaginiFocus(String immagini){
        ArrayList<itemHome> lista = new ArrayList<>();
        JSONArray array = null;
        try {
            array = new JSONArray(immagini);
        } catch (JSONException e) {
        }

        // array stays null after a parse failure, so nothing is published. An empty array "[]"
        // publishes an empty list.
        if ( array != null){
            for (int i = 0; i < array.length(); i++){
                itemHome itemHome = new itemHome(array.optJSONObject(i));
                lista.add(itemHome);
            }
            arrayPromozioniFocus.setValue(lista);
        }
    }

    public void FindPuntoVenditaPreferito(){
        // Unlike getLocalePreferito, this overwrites the current value unconditionally, even with
        // null.
        LocalePreferito.setValue(Engine.NewfindPvPreferitoUtente());
    }

    public MutableLiveData<ArrayList<itemPushNotification>> getArrayListPush() {
        return arrayListPush;
    }

    public MutableLiveData<ArrayList<itemHome>> getArrayPromozioniFocus() {
        return arrayPromozioniFocus;
    }

    public MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> getMutableLiveArrayProdotti() {
        return mutableLiveArrayProdotti;
    }
}
