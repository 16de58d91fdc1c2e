/*
 * Loads the current special offer once per view model. The constructor creates the LiveData and at
 * once sends a GET through CallManager. The callback parses the JSON with Gson and publishes
 * either the offer or null. Observers therefore see null alike for errors, empty bodies and the
 * no-offer marker.
 */
package com.evdedex.md.app.ui.offerteSpeciali;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.OffertaSpecialeItem;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OfferteSpecialiViewModel extends ViewModel {

    private MutableLiveData<OffertaSpecialeItem> offertaSpecialeItemMutableLiveData;

    public OfferteSpecialiViewModel() {
        offertaSpecialeItemMutableLiveData = new MutableLiveData<>();
        getOfferteSpeciali();
    }

    public void getOfferteSpeciali() {
        Map<String, String> param = new HashMap<>();
        // Guests send an empty token instead of leaving out the parameter, so the request has the
        // same shape whether or not someone is logged in.
        if (Costanti.staticBeans.userLoggato != null) {
            param.put("token", Costanti.staticBeans.userLoggato.getToken());
        } else {
            param.put("token", "");
        }

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which the null check below relies on.
                OffertaSpecialeItem item = gson.fromJson(result, OffertaSpecialeItem.class);
                // An empty body or an id of -1 is treated as "no offer" and is published as null,
                // the same as an error.
                if (item == null || item.getId() == -1) {
                    offertaSpecialeItemMutableLiveData.setValue(null);
                } else
                    offertaSpecialeItemMutableLiveData.setValue(item);
            }

            @Override
            public void onError(String errorString) {
                offertaSpecialeItemMutableLiveData.setValue(null);
            }
        }, Engine.getContext(), param, String.format(Engine.geturlOfferteSpeciali()));
    }

    /**
     * Returns the mutable LiveData itself; OfferteSpecialiFragment observes it with its view
     * lifecycle.
     */
    public MutableLiveData<OffertaSpecialeItem> getOffertaSpecialeItemMutableLiveData() {
        return offertaSpecialeItemMutableLiveData;
    }


}
