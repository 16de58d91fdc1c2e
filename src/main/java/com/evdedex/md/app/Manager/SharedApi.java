/*
 * Runs two backend requests that refresh the shared session held in Costanti.staticBeans.
 * refreshToken exchanges the refresh token for new access and loyalty tokens and saves them
 * through Engine.getPrefMan(). getUser loads the profile with bearer headers, so it uses whatever
 * token refreshToken last stored. In both, a non-OK answer shows an alert and still reports
 * success, while transport errors and unparsable JSON report onError. The callback always receives
 * an empty string, never the payload.
 */
package com.evdedex.md.app.Manager;

import android.app.Activity;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;
import com.melrerel.Melrerel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedApi {


    /**
     * Posts the refresh token with headers that carry no Authorization; on an OK answer the four
     * new tokens replace those in Costanti.staticBeans and in preferences.
     */
    public static void refreshToken(Activity act,String accessToken,String refreshToken,final BaseActivity.VolleyCallback callback) {

        Map<String, String> raw = new HashMap<String, String>();
        raw.put(PARAMS.refresh_token, refreshToken);

        CallManager.MethodPostJsonBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Esito esito = new Esito(jsonObject);

                    if (esito.getEsito().equals(EnumEsito.OK)) {
                        JSONObject payload = new JSONObject(esito.getPayload().toString());
                        // optString yields an empty string for a missing key, so an answer without
                        // loyalty tokens overwrites them with empty strings, both in memory and in
                        // preferences.
                        Costanti.staticBeans.loyaltyAccessToken=payload.optString("access_token_loyalty");
                        Costanti.staticBeans.loyaltyRefreshToken=payload.optString("refresh_token_loyalty");
                        Costanti.staticBeans.accessToken=payload.optString("access_token");
                        Costanti.staticBeans.refreshToken=payload.optString("refresh_token");

                        Engine.getPrefMan().saveString(PARAMS.loyaltyAccessToken,Costanti.staticBeans.loyaltyAccessToken);
                        Engine.getPrefMan().saveString(PARAMS.loyaltyRefreshToken,Costanti.staticBeans.loyaltyRefreshToken);
                        Engine.getPrefMan().saveString(PARAMS.accessToken,Costanti.staticBeans.accessToken);
                        Engine.getPrefMan().saveString(PARAMS.refreshToken,Costanti.staticBeans.refreshToken);


                    } else {
                        Alert.AlertComunicazione(act, "Errore", esito.getMessaggio(), "Chiudi");
                    }

                    // onSuccess is called whether the answer was OK or not, always with an empty
                    // string, so callers read the new tokens from Costanti.staticBeans.
                    callback.onSuccess("");
                } catch (JSONException e) {
                    callback.onError("");
                }
            }

            @Override
            public void onError(String result) {
                callback.onError("");
            }
        }, Engine.getContext(), raw, ParametriBodyApi.getParametriHeadersNoToken(), Engine.postUrlRefreshToken());
    }

    public static void getUser(Activity act, String userId, BaseActivity.VolleyCallback callback) {
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    Esito esito = new Esito(jsonObject);
                    if (esito.getEsito().equals(EnumEsito.OK)) {

                        JSONObject payload = new JSONObject(esito.getPayload().toString());
                        // The guest user is cleared before the profile is stored, so only one of
                        // the two is set after a successful load.
                        Costanti.staticBeans.userOspite=null;
                        Costanti.staticBeans.userLoggato = new Gson().fromJson(payload.toString(), itemUtente.class);
                        // The alias is set only for users with a loyalty card number; a null card
                        // number is skipped.
                        if(!Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty()) {
                            Melrerel.instance().setAlias(Costanti.staticBeans.userLoggato.getEmail());
                        }
                        // Publishing through UtenteManager lets screens observing the subject
                        // update with the new user.
                        UtenteManager.setSubject(Costanti.staticBeans.userLoggato);
                    } else {
                        Alert.AlertComunicazione(act, "Errore", esito.getMessaggio(), "Chiudi");
                    }
                    callback.onSuccess("");
                } catch (JSONException | NumberFormatException e) {
                    callback.onError("");
                }
            }

            @Override
            public void onError(String result) {
                // The callback runs before the alert, and the alert shows the raw error text from
                // the request.
                callback.onError("");
                Alert.AlertComunicazione(act, "Errore", result, "Chiudi");
            }

        }, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(userId));
    }

}
