/*
 * Holds the home screen data as four LiveData streams and fills them from network calls started in
 * the constructor. Each request goes through CallManager with a Volley-style callback; on success
 * the response is parsed with org.json into bean lists and published with setValue. The preferred
 * store is read synchronously from Engine. The fragment observes the getters and additionally
 * calls getPromozioni.
 */
package com.evdedex.md.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemHome;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemHome>>arrayPromozioniFocus = new MutableLiveData<>();
    private MutableLiveData<ArrayList<itemPushNotification>>arrayListPush = new MutableLiveData<>();
    private MutableLiveData<itemPuntoVendita>LocalePreferito = new MutableLiveData<>();
    private MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> mutableLiveArrayProdotti = new MutableLiveData<>();

    public MutableLiveData<ArrayList<newItemProdottoCategoriaPrestashop>> getMutableLiveArrayProdotti() {
        return mutableLiveArrayProdotti;
    }

    /**
     * Runs once per view model scope. The push fetch needs the user's token, so it starts only
     * when a user is already logged in at creation.
     */
    public HomeViewModel() {
        getPromozioni();
        FindPuntoVenditaPreferito();
        getProdottiCategoria("1314");
        if(Costanti.staticBeans.userLoggato != null) {
            getPush();
        }
    }



    public MutableLiveData<ArrayList<itemHome>> getArrayPromozioniFocus() {
        return arrayPromozioniFocus;
    }

    public MutableLiveData<itemPuntoVendita> getLocalePreferito() {
        return LocalePreferito;
    }

    public void getProdottiCategoria(String categoria){
        // A new list is created for each call and captured by the callback, so separate calls
        // never share items.
        ArrayList<newItemProdottoCategoriaPrestashop> arrayProdotti = new ArrayList<>();
        Map<String, String> headers = new HashMap<String, String>();
        // Basic authorization header built from the configured web-service key.
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);
        BaseActivity.VolleyCallback callbackPrestaShop = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String stringArray) {
                try {
                    JSONArray array = new JSONArray(stringArray);
                    for (int i=0; i<array.length(); i++) {
                        arrayProdotti.add(new newItemProdottoCategoriaPrestashop(array.optJSONObject(i)));
                    }
                    // Published only after every item is parsed; a JSONException partway through
                    // means nothing is published for this request.
                    mutableLiveArrayProdotti.setValue(arrayProdotti);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String stringError) {
                // Null signals failure; the fragment uses it to hide the webstore section.
                mutableLiveArrayProdotti.setValue(null);
            }
        };

        // The category id is formatted into the idcat query parameter.
        CallManager.getProdotti(callbackPrestaShop,Engine.getContext(),headers,String.format("https://webstore.example/api/appwsextendedservice/getProdottiByCategoria?idcat=%s&idlang=1&recursive=1",categoria));

    }

    public  void getPush(){
        HashMap<String, String> param = new HashMap<>();
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String stringArray) {
                createArrayPush(stringArray);
            }

            // Errors publish nothing, so the badge keeps its previous count.
            @Override
            public void onError(String stringError) {
            }
        };
        // The user's token is appended to the query, so this must be called only while a user is
        // logged in.
        CallManager.Push(callback,Engine.getContext(),param,"https://push-backend.example/web/user/pushing.aspx?cmd=push&token="+Costanti.staticBeans.userLoggato.getToken());

    }

    public void  getPromozioni() {
        HashMap<String, String> param = new HashMap<>();
        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String stringArray) {
                createArrayImmaginiFocus(stringArray);
            }

            // Errors publish nothing, so the pager keeps its current pages.
            @Override
            public void onError(String stringError) {
            }
        };
        CallManager.PromozioniFocus(callback,Engine.getContext(),param,"https://promo.example/pannello/json/2020/promozioni.php");
    }

    private void createArrayPush(String json){
        ArrayList<itemPushNotification> Push = new ArrayList<>();
        try {
            // Expects an object with a "payload" array. If that key is missing or not an array,
            // nothing is published.
            JSONArray jsonArray = new JSONObject(json).optJSONArray("payload");
            if(jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Push.add(new itemPushNotification(jsonArray.optJSONObject(i)));
                }
                arrayListPush.setValue(Push);
            }
        } catch (JSONException ignored) {

        }
    }

    private void createArrayImmaginiFocus(String json){
        ArrayList<itemHome> focusImages = new ArrayList<>();
        JSONArray jsonArray = null;

        // A parse failure leaves jsonArray null, so nothing is published. An empty array such as
        // "[]" publishes an empty list, which gives zero pages.
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException ignored) {

        }
        if(jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                focusImages.add(new itemHome(jsonArray.optJSONObject(i)));
            }
            arrayPromozioniFocus.setValue(focusImages);
        }
    }

    private void FindPuntoVenditaPreferito(){
        // Synchronous lookup; a null value means there is no preferred store, and the fragment
        // shows the prompt to set one.
        LocalePreferito.setValue(Engine.findPvPreferitoUtente());
    }

    public MutableLiveData<ArrayList<itemPushNotification>> getArrayListPush() {
        return arrayListPush;
    }
}
