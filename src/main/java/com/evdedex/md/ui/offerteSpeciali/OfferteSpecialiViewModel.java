/*
 * Fetches the user's single special offer once, at construction, and publishes it through a
 * LiveData in which null means no offer. The reply is mapped directly onto OffertaSpecialeItem
 * with Gson.
 */
package com.evdedex.md.ui.offerteSpeciali;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.OffertaSpecialeItem;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OfferteSpecialiViewModel extends ViewModel {

    private MutableLiveData<OffertaSpecialeItem> offertaSpecialeItemMutableLiveData;

    public OfferteSpecialiViewModel() {
        offertaSpecialeItemMutableLiveData = new MutableLiveData<>();
        getOfferteSpeciali();
    }


    public void getOfferteSpeciali(){

        Map<String, String> params = new HashMap<>();
        // The logged user's token is sent in the params map rather than in the URL.
        params.put("token", Costanti.staticBeans.userLoggato.getToken());
        CallManager.getProdotti(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, which is treated as no offer.
                OffertaSpecialeItem item = new Gson().fromJson(result,OffertaSpecialeItem.class);
                // An id of -1 in the reply is treated the same as no offer, so the fragment shows
                // its empty panel and not the carousel.
                if(item==null || item.getId()==-1){
                    offertaSpecialeItemMutableLiveData.setValue(null);
                }else{
                    offertaSpecialeItemMutableLiveData.setValue(item);
                }


            }

            @Override
            public void onError(String result) {
                // A failed call also publishes null. It looks the same as having no offer, and the
                // fragment's spinner is still hidden.
                offertaSpecialeItemMutableLiveData.setValue(null);
            }
        }, Engine.getContext(), params, String.format("https://catalogo-app.example/web/ws_getOfferta.aspx"));

    }


    public MutableLiveData<OffertaSpecialeItem> getOffertaSpecialeItemMutableLiveData() {
        return offertaSpecialeItemMutableLiveData;
    }
}
