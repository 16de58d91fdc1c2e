/*
 * Performs the network step of saving a favourite store: the request body goes through
 * CallManager.savePuntoVendita, the reply is parsed as JSON, an error found by
 * Engine.checkForError is shown in a popup, and otherwise the caller's callback gets the JSON
 * text.
 */
package com.evdedex.md.Activity.PuntiVendita;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PuntoVenditaPreferito_ViewModel extends AppCompatActivity {

    public void savePuntoVenditaPreferito(final Activity act, Map<String, String> body, final BaseActivity.VolleyCallback callback) {
        CallManager.savePuntoVendita(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException err) {
                }
                // A reply that is not JSON, or one carrying a server error, reaches neither method
                // of the caller's callback.
                if (json != null) {
                    String err = Engine.checkForError(json);
                    if (err != null) {
                        Alert.PopUP_Errore(act, err);
                    } else {
                        // Passes the re-serialised JSON rather than the raw reply string.
                        callback.onSuccess(json.toString());
                    }
                }
            }

            @Override
            public void onError(String result) {
                // The caller always gets an empty string; the real message only goes to the popup.
                callback.onError("");
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), body, "https://shop-app.example/web/store/store.aspx");
    }


}
