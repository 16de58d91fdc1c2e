/*
 * Sends a login request with the given form body and reduces the raw reply to one of two outcomes
 * for the caller: the reply as JSON text when it parses and carries no server error, otherwise an
 * empty error string, with an error pop-up when a message exists.
 */
package com.evdedex.md.Activity.Login;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_ViewModel extends AppCompatActivity {
    public void startLogin(Activity act, Map<String, String> body, final BaseActivity.VolleyCallback callback) {
        CallManager.Login(act,  new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String data) {

                JSONObject jo = null;
                try {
                    jo = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure reports an empty error and leaves jo null, so the block
                    // below is skipped and no pop-up appears.
                    callback.onError("");
                }
                if (jo != null) {
                    String error = Engine.checkForError(jo);
                    if (error == null) {
                        // The text is re-serialized from the parsed object, so the caller always
                        // gets valid JSON.
                        callback.onSuccess(jo.toString());
                    } else {
                        callback.onError("");
                        Alert.PopUP_Errore(act, error);
                    }
                }
            }
            @Override
            public void onError(String error) {
                // Callers always receive an empty string here; the real message goes only to the
                // pop-up.
                callback.onError("");
                Alert.PopUP_Errore(act, error);
            }
        }, Engine.getContext(), body, "https://catalog.example/web/user/login.aspx");

    }

}
