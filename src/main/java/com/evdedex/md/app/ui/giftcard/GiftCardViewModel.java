/*
 * Fetches gift-card data for the logged-in customer with HTTP GET and hands results to fragments
 * through three LiveData fields: the card list, one card's detail and an error text. The
 * constructor starts the list request at once, so every fragment that creates this view model
 * triggers it. Both requests build the URL from Engine.urlForGiftCard with the customer id, parse
 * the response into an Esito and post a value only when its outcome is OK; transport errors go to
 * errore instead.
 */
package com.evdedex.md.app.ui.giftcard;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.itemGiftCard;
import com.evdedex.md.app.Beans.itemGiftCardUtente;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemGiftCardUtente>> arrayListMutableLiveData;
    private MutableLiveData<itemGiftCard> dettaglioCardMutableLiveData;
    private MutableLiveData<String> errore;

    public GiftCardViewModel() {
        arrayListMutableLiveData = new MutableLiveData<>();
        dettaglioCardMutableLiveData = new MutableLiveData<>();
        errore = new MutableLiveData<>();
        getArrayGiftCard();
    }

    public void getArrayGiftCard() {
        getGiftCard();
    }

    /**
     * Requests one card's detail at the customer URL plus "/" plus the code, so code ABC gives
     * ".../ABC". An OK payload is re-parsed as JSON into an itemGiftCard and posted; a non-OK
     * outcome or a JSON parse failure posts nothing, so detail observers get no call.
     */
    public void getGiftCard(String codice)
    {
        CallManager.MethodGet(new BaseActivity.VolleyCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.d("GiftCard",result);

                Esito esito = null;
                try
                {
                    esito = new Esito(new JSONObject(result));
                    itemGiftCard dettaglioCard;
                    if (EnumEsito.OK.equals(esito.getEsito())) {
                        dettaglioCard = new itemGiftCard(new JSONObject(esito.getPayload().toString()));
                        dettaglioCardMutableLiveData.setValue(dettaglioCard);
                    }
                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result)
            {
                errore.setValue(result);
            }
        }, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.urlForGiftCard(Costanti.staticBeans.userLoggato.getIdcustomer())+"/"+codice);
    }

    /**
     * Requests the full card list and deserialises an OK payload with Gson; the anonymous
     * TypeToken subclass keeps the ArrayList element type available at runtime. A response that is
     * not valid JSON returns early without posting.
     */
    private void getGiftCard() {
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("GiftCard",result);

                ArrayList<itemGiftCardUtente> gifts;
                Esito esito = null;
                try
                {
                    esito = new Esito(new JSONObject(result));
                }catch (JSONException e)
                {
                    e.printStackTrace();
                    return;
                }
                if (EnumEsito.OK.equals(esito.getEsito())) {
                    gifts = new Gson().fromJson(esito.getPayload().toString(),
                            new TypeToken<ArrayList<itemGiftCardUtente>>() {
                            }.getType());
                    arrayListMutableLiveData.setValue(gifts);
                }

            }

            @Override
            public void onError(String result) {
                errore.setValue(result);
            }
        }, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.urlForGiftCard(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }

    public MutableLiveData<ArrayList<itemGiftCardUtente>> getArrayListMutableLiveData() {
        return this.arrayListMutableLiveData;
    }
    public MutableLiveData<itemGiftCard> getDettaglioCardMutableLiveData() {
        return this.dettaglioCardMutableLiveData;
    }


    /**
     * Returns the mutable LiveData itself, which lets the fragments set it back to null after
     * handling an error.
     */
    public MutableLiveData<String> getErrore() {
        return this.errore;
    }


}
