/*
 * Fetches a gift card's details by posting its code and a derived key, then publishes the parsed
 * card through LiveData for observers. caricaValoriGiftCard sends the request and passes the reply
 * body to CreateObject. CreateObject parses the body and either sets the LiveData value or shows
 * an error popup.
 */
package com.evdedex.md.app.ui.giftcard.dettaglio;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemGiftCard;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Engine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioGiftViewModel extends ViewModel {

    /**
     * Created once in the constructor and exposed as mutable through the getter; it holds no value
     * until a load succeeds.
     */
    private MutableLiveData<itemGiftCard> mutableDataGiftCard;

    public DettaglioGiftViewModel(){
        mutableDataGiftCard = new MutableLiveData<>();
    }

    public void caricaValoriGiftCard(final Activity act, final String giftCode){

        Map<String,String> parameter = new HashMap<>();
        parameter.put("cmd","infoCard");
        parameter.put("code", giftCode);
        // The key is computed from the same gift code, so the two fields must always be sent
        // together and in step.
        parameter.put("key", Engine.md5(giftCode, true));

        CallManager.MethodPostJsonForm(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                CreateObject(act,result);
            }

            // A failed request leaves the LiveData unchanged and shows nothing to the user.
            @Override
            public void onError(String result) {

            }
        }, Engine.getContext(), parameter, "https://giftcard.shop.example/web/de_da_wiz_code_hw.aspx");

    }

    public MutableLiveData<itemGiftCard> getMutableDataGiftCard() {
        return mutableDataGiftCard;
    }

    public void CreateObject(Activity act, String dato){

            try {

                JSONObject json = new JSONObject(dato);
                // A non-null string here is treated as an error message and shown as a popup.
                String verificaErr = Engine.checkForError(json);
                if (verificaErr==null){

                    // optJSONObject yields null when payload is missing or is not an object, which
                    // leads to the generic loading-error popup.
                    JSONObject jay  = json.optJSONObject("payload");
                    if (jay != null) {

                        itemGiftCard item = new itemGiftCard(jay);

                        // Observers are notified only on this path; every error branch leaves the
                        // last value in place.
                        mutableDataGiftCard.setValue(item);


                    } else {
                        Alert.PopUP_Errore(act, "Errore nel caricamento dei dati");
                    }

                }else {
                    Alert.PopUP_Errore(act, verificaErr);
                }

            } catch (JSONException e) {
            }

    }
}
