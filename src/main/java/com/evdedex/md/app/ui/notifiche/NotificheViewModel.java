/*
 * Loads the logged-in user's push-notification history when constructed. It sends a GET request
 * with the API headers and turns the "payload" array of the JSON reply into itemPushNotification
 * objects, published through arrayListPush. A request error publishes the returned text through
 * errore instead. When no user is logged in, or the reply cannot be parsed, neither LiveData gets
 * a value, so observers keep waiting. Both LiveData objects are exposed as mutable, which lets the
 * fragment clear errore after showing it.
 */
package com.evdedex.md.app.ui.notifiche;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificheViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemPushNotification>> arrayListPush;
    private MutableLiveData<String> errore;

    public NotificheViewModel() {

        this.arrayListPush = new MutableLiveData<>();
        this.errore = new MutableLiveData<>();

        getPush();

    }

    public void getPush() {
        // Without a logged-in user no request is made at all.
        if(Costanti.staticBeans.userLoggato!=null) {
            CallManager.MethodGet(new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    createArrayPush(result);
                }

                @Override
                public void onError(String result) {
                    errore.setValue(result);
                }
            }, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.getStoricoPush(Costanti.staticBeans.userLoggato.getIdcustomer()));
        }
    }

    /**
     * A reply such as {"payload":[{...},{...}]} produces two items, one per element, when parsing
     * completes. A reply that is not a JSON object, or that has no "payload" array, publishes
     * nothing.
     */
    private void createArrayPush(String result){
        ArrayList<itemPushNotification> arrayPushTMP = new ArrayList<>();
        JSONObject jsonArrayTMP = null;
        JSONArray jsonArray = null;
        try {
            jsonArrayTMP = new JSONObject(result);
            jsonArray = jsonArrayTMP.optJSONArray("payload");
            if(jsonArray != null){
                for (int i = 0; i < jsonArray.length(); i++) {
                    itemPushNotification push = new itemPushNotification(jsonArray.optJSONObject(i));
                    arrayPushTMP.add(push);
                }
                // The list is published once, after the loop, so observers never see it partly
                // filled.
                arrayListPush.setValue(arrayPushTMP);
            }
        } catch (JSONException ex) {
        }
    }

    public MutableLiveData<ArrayList<itemPushNotification>> getArrayListPush() {
        return arrayListPush;
    }

    /**
     * The fragment writes null here after alerting, so this value is both read and cleared from
     * outside.
     */
    public MutableLiveData<String> getErrore() {
        return errore;
    }
}
