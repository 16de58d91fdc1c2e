/*
 * Wraps the two password-reset requests behind a single callback contract. Both send through
 * CallManager.ForgotPasswordCOD, repeating the map values in a query string escaped with
 * Uri.encode, and parse the reply as JSON. The caller's onError receives an empty string for a
 * non-JSON reply, a server-reported error or a transport failure, with a popup in the last two
 * cases. Otherwise onSuccess receives the reply's "messaggio" field. ForgetPasswordCodice sends
 * cmd and usr; ForgetPasswordPass also sends code and password.
 */
package com.evdedex.md.Activity.Recupera;

import android.app.Activity;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Password_ViewModel extends AppCompatActivity {
    public void ForgetPasswordCodice(final Activity act, Map<String, String> querybody, final BaseActivity.VolleyCallback callback) {
        CallManager.ForgotPasswordCOD(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException err) {
                    callback.onError("");
                }
                // A response that is not JSON reports an error to the caller.
                if (json != null) {
                    String err = Engine.checkForError(json);
                    if (err != null) {
                        // onError fires before the popup, so the caller hides its spinner first.
                        callback.onError("");
                        Alert.PopUP_Errore(act, err);
                    } else {
                        // optString yields an empty string when "messaggio" is absent.
                        callback.onSuccess(json.optString("messaggio").toString());
                    }
                }
            }

            @Override
            public void onError(String result) {
                callback.onError("");
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), querybody, "https://shop-app.example/web/user/user.aspx?cmd=" + Uri.encode(querybody.get("cmd"))
                + "&usr=" + Uri.encode(querybody.get("usr")));
    }

    public void ForgetPasswordPass(final Activity act, Map<String, String> querybody, final BaseActivity.VolleyCallback callback) {
        // Same CallManager method as the code request; the two are told apart only by the cmd
        // value in the query.
        CallManager.ForgotPasswordCOD(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException err) {
                    // The parse failure is logged and reported with an empty message, with no
                    // popup.
                    err.printStackTrace();
                    callback.onError("");
                }

                if (json != null) {
                    String err = Engine.checkForError(json);
                    if (err != null) {
                        callback.onError("");
                        Alert.PopUP_Errore(act, err);
                    } else {
                        callback.onSuccess(json.optString("messaggio"));
                    }
                }
            }

            @Override
            public void onError(String result) {
                callback.onError("");
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), querybody, "https://shop-app.example/web/user/user.aspx?cmd=" + Uri.encode(querybody.get("cmd"))
                + "&code=" + Uri.encode(querybody.get("code")) + "&password=" + Uri.encode(querybody.get("password"))
                + "&usr=" + Uri.encode(querybody.get("usr")));
    }
}
