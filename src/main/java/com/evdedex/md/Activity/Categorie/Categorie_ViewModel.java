/*
 * Fetches the service categories from the backend and rebuilds the shared category list from the
 * JSON reply, then reports the outcome through the caller's callback. getServizi sends the request
 * and, on success, hands the raw text to createElencoServizi, which fills
 * Costanti.arrayList.elencoCategorie before calling back, so callers should read the list only
 * after onSuccess.
 */
package com.evdedex.md.Activity.Categorie;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Categorie_ViewModel extends AppCompatActivity {

    public void getServizi(BaseActivity.VolleyCallback callback)
    {
        HashMap<String, String> params = new HashMap<String, String>();

        // A transport error skips parsing and goes straight to the caller's onError, leaving the
        // shared list untouched.
        CallManager.Servizi(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createElencoServizi(callback,result);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        }, Engine.getContext(), params,"https://backend.example/web/categories/catg.aspx?cmd=getcat");
    }

    public void createElencoServizi(BaseActivity.VolleyCallback callback, String risultato)
    {
        // The list is replaced before parsing, so after a bad reply callers find an empty list
        // rather than stale entries.
        Costanti.arrayList.elencoCategorie = new ArrayList<itemCategorie>();
        JSONArray mGeoData = null;
        try {
            JSONObject mainObject = new JSONObject(risultato);
            JSONObject resultObject = mainObject.optJSONObject("payload");
            // The expected shape is {"payload":{"Categorie":[...]}}; a missing payload or array
            // leaves mGeoData null.
            mGeoData = resultObject != null ? resultObject.optJSONArray("Categorie") : null;
        } catch (JSONException e) {
            e.printStackTrace();
            mGeoData = null;
        }

        if (mGeoData != null) {
            for (int i=0;i<mGeoData.length();i++){
                // optJSONObject yields null for an entry that is not an object, and that null is
                // passed to itemCategorie as is.
                JSONObject json_data = mGeoData.optJSONObject(i);

                Costanti.arrayList.elencoCategorie.add(new itemCategorie(json_data));
            }
            // The success value is an empty string; the data lives in the shared list.
            callback.onSuccess("");
        }else{
            // Malformed JSON, a missing payload and a missing array all end here with the same
            // message.
            callback.onError("Errore download dati");
        }
    }
}
