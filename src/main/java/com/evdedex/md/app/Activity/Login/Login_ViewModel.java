/*
 * Sends the login parameters to Engine.postUrlLogin() as a POST with a JSON body, then translates
 * the reply for the caller. A parsable reply that Engine.checkForError does not flag is passed on
 * as JSON text, and every failure reaches callback.onError with an empty string.
 */
package com.evdedex.md.app.Activity.Login;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Engine;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_ViewModel extends AppCompatActivity {


    public void startLogin(final Activity act, Map<String,String> parameter, final BaseActivity.VolleyCallback callback){

        CallManager.MethodPostJsonBody(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject dato = null;
                try {
                    // A reply that is not valid JSON leaves dato null, so the caller gets onError
                    // and no popup is shown.
                    dato = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("");
                }

                if (dato!=null){

                    // A non-null result is treated as the server's error text: the caller is told
                    // first, then the text is shown in a popup on act.
                    String err = Engine.checkForError(dato);
                    if (err!=null){
                        callback.onError("");
                        Alert.PopUP_Errore(act,err);
                    }else {
                        // toString re-serialises the parsed object, so the caller receives compact
                        // JSON rather than the raw reply text.
                        callback.onSuccess(dato.toString());
                    }

                }


            }

            @Override
            public void onError(String result) {
                // The caller always gets an empty message here, and the failure text is shown only
                // to the user.
                callback.onError("");
                Alert.PopUP_Errore(act,result);
            }
        },  Engine.getContext(),parameter, Engine.postUrlLogin());

    }


}
