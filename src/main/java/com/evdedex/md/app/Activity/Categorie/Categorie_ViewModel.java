/*
 * Base activity holding the category download. getServizi issues a GET, checks the Esito result
 * and hands the payload to createElencoServizi, which fills the shared static
 * Costanti.arrayList.elencoCategorie and then reports to the caller's callback. Callers read the
 * list from that static field rather than from the callback, whose success string is empty.
 */
package com.evdedex.md.app.Activity.Categorie;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.itemCategorie;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Categorie_ViewModel extends AppCompatActivity {
    
    /**
     * Every failure path ends in callBack.onError: transport errors pass their own message on, the
     * other failures pass an empty string.
     */
    public void getServizi(BaseActivity.VolleyCallback callBack){
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
            try {
                Esito esito = new Esito(new JSONObject(response));
                // When the result is not OK, or onError fires, the caller hears of the failure.
                if(EnumEsito.OK.equals(esito.getEsito())){
                    Object object = esito.getPayload();
                    // The payload is turned back into text and parsed again as a JSON array.
                    createElencoServizi(callBack,object.toString());
                } else {
                    callBack.onError("");
                }


            } catch (JSONException e) {
                // A response that is not a JSON object is reported through the callback.
                callBack.onError("");
            }

            }

            @Override
            public void onError(String error) {
                callBack.onError(error);
            }
        }, Engine.getContext(),ParametriBodyApi.getParametriHeaders(),Engine.getNewUrlCategorie("id"));

    }

    public void createElencoServizi(BaseActivity.VolleyCallback callBack, String json){
        // The old list is replaced before parsing, so after a failed parse the field holds an
        // empty list rather than the previous data.
        Costanti.arrayList.elencoCategorie = new ArrayList<>();
        JSONArray jsonArray =null ;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(jsonArray!= null){
            for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and that null is
            // passed to itemCategorie as it is.
            Costanti.arrayList.elencoCategorie.add(new itemCategorie(jsonArray.optJSONObject(i)));
                
            }
            callBack.onSuccess("");
        }else{
            callBack.onError("Errore download dati");
        }

    }

}
