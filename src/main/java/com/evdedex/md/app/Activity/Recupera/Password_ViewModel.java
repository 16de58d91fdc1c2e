/*
 * Sends two password-reset requests to the same endpoint, Engine.postResetPwd().
 * ForgetPasswordCodice puts the command and user into a URL-encoded GET query. ForgetPasswordPass
 * posts the parameter map with headers that carry no token. Both parse the reply as JSON and check
 * it with Engine.checkForError. The caller then gets either the "messaggio" text through onSuccess
 * or an empty string through onError, and any error text is shown in a popup on the given
 * activity.
 */
package com.evdedex.md.app.Activity.Recupera;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Engine;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Password_ViewModel extends AppCompatActivity {


    public void ForgetPasswordCodice(final Activity act, Map<String,String> parameter, final BaseActivity.VolleyCallback callback){

        // Each value passes through enc, so a user "a b&c" becomes usr=a+b%26c and cannot add
        // extra query fields.
        String parUrl = "?cmd="+enc(parameter.get("cmd"))+"&usr="+enc(parameter.get("usr"));
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject dato = null;
                try {
                    dato = new JSONObject(result);
                } catch (JSONException e) {
                    callback.onError("");
                }
                // A reply that is not JSON has already triggered onError and left dato null, so
                // nothing more runs.
                if (dato != null) {

                    String err = Engine.checkForError(dato);
                    // A server-reported error still reaches the caller as an empty onError; its
                    // text is only shown to the user in the popup.
                    if (err!=null){
                        callback.onError("");
                        Alert.PopUP_Errore(act,err);
                    }else {
                        callback.onSuccess(dato.optString("messaggio").toString());
                    }

                }

            }

            @Override
            public void onError(String result) {
                callback.onError("");
                Alert.PopUP_Errore(act,result);
            }
        },  Engine.getContext(),parameter,Engine.postResetPwd() + parUrl );

    }


    public void ForgetPasswordPass(final Activity act, Map<String,String> parameter, final BaseActivity.VolleyCallback callback){

        // The code and the new password travel in the JSON body, as Password_Activity sends them,
        // and not in the URL, which servers and proxies log.
        CallManager.MethodPostJsonBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject dato=null;
                try {
                    dato = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("");
                }

                if (dato!=null){

                    String err = Engine.checkForError(dato);
                    if (err!=null){
                        callback.onError("");
                        Alert.PopUP_Errore(act,err);
                    }else {
                        callback.onSuccess(dato.optString("messaggio"));
                    }
                }
            }

            @Override
            public void onError(String result) {
                callback.onError("");
                Alert.PopUP_Errore(act,result);
            }
        },  Engine.getContext(),parameter,ParametriBodyApi.getParametriHeadersNoToken(),Engine.postResetPwd() );


    }

    /**
     * String.valueOf turns a missing map value into the text "null" instead of throwing. The catch
     * returns the raw value, though UTF-8 is always supported.
     */
    private static String enc(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }



}
