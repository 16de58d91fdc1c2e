/*
 * Loads a gift card's details from a remote service and publishes them as an itemGiftCard through
 * LiveData. caricaValoriGiftCard builds the request parameters, including a key hashed from the
 * card number, and passes them to CallManager.getGiftCard. On success, CreateObject parses the
 * JSON and checks it with Engine.checkForError. If a "payload" object is present, CreateObject
 * sets it on mutableDataGiftCard; otherwise it shows an error popup. Observers get the LiveData
 * through getMutableDataGiftCard.
 */
package com.evdedex.md.ui.giftcard.dettaglio;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemGiftCard;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioGiftViewModel extends ViewModel {

    private MutableLiveData<itemGiftCard> mutableDataGiftCard;

    public DettaglioGiftViewModel() {
        mutableDataGiftCard = new MutableLiveData<itemGiftCard>();
    }

    public void caricaValoriGiftCard(Activity activity, String numerogiftcard){

        Map<String, String> params = new HashMap<>();
        params.put("cmd", "infoCard");
        params.put("code", numerogiftcard);
        // The key is the MD5 of the card number, a "|" separator and a fixed suffix, so it differs
        // for each card number.
        params.put("key", Engine.md5(numerogiftcard + "|" + "SALT_PLACEHOLDER"));

        CallManager.getGiftCard(activity, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                CreateObject(activity,result);

            }

            @Override
            public void onError(String result) {

            }
        }, Engine.getContext(), params,  "https://cardservice.example/web/WebCode.aspx");

    }

    public void CreateObject (Activity activity, String result) {

        try {

            JSONObject object = new JSONObject(result);
            String Error = Engine.checkForError(object);
            // A null from checkForError means no error; any other value leads to the "Dati non
            // disponibili" popup.
            if (Error == null) {

                // A response without a "payload" object shows "Errore nel caricamento dei dati"
                // and leaves the LiveData unchanged.
                JSONObject object_mail_list = object.optJSONObject("payload");

                if (object_mail_list != null) {

                    itemGiftCard giftCard = new itemGiftCard(object_mail_list);
                    mutableDataGiftCard.setValue(giftCard);

                } else
                    Alert.PopUP_Errore(activity, "Errore nel caricamento dei dati");
            } else
                Alert.PopUP_Errore(activity, "Dati non disponibili");

        } catch (JSONException e) {
            // A response that is not valid JSON ends the method with no value posted and no popup
            // shown.
            return;
        }
    }
    public MutableLiveData<itemGiftCard> getMutableDataGiftCard() {
        return mutableDataGiftCard;
    }
}
