/*
 * Runs the login screen. The sign-in button sends a "login" command with the typed credentials
 * through the inherited startLogin request. On success it stores the first user in the shared
 * staticBeans, saves that user's token and resets its OneSignal tags, then opens the next screen
 * based on the user's preferred store and categories. The guest button skips the request: it
 * clears the OneSignal external id, makes sure a guest user exists, and opens the home page.
 */
package com.evdedex.md.Activity.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.md.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.Activity.Recupera.Password_Activity;
import com.evdedex.md.Activity.Registrazione.Registrazione_Actiity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.Manager.PARAMS;
import com.evdedex.md.R;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.evdedex.md.Manager.Costanti.staticBeans;

public class Login_Activity extends Login_ViewModel {
    EditText username;
    EditText password;
    TextView txtAccedi;
    TextView txtRegistrazione;
    TextView txtOspite;
    TextView passForget;
    ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        username = findViewById(R.id.input_username);
        password = findViewById(R.id.input_layout_Password);

        txtAccedi = findViewById(R.id.txt_accedi);
        txtRegistrazione = findViewById(R.id.txt_registrati);
        txtOspite = findViewById(R.id.txt_ospite);
        passForget = findViewById(R.id.txt_pass_forget);

        spinner = findViewById(R.id.progressBar3);

        // The spinner stays hidden until a login request is in flight; both callbacks hide it
        // again.
        spinner.setVisibility(View.GONE);

        txtRegistrazione.setOnClickListener(v -> Engine.StartActivity_1(Login_Activity.this, Registrazione_Actiity.class));

        txtOspite.setOnClickListener(v -> {
            OneSignal.removeExternalUserId();
            // An existing guest user is reused, so only the first guest tap creates one.
            if (staticBeans.userOspite == null) {
                staticBeans.userOspite = new itemUtente();
            }
            Engine.StartActivity_1(Login_Activity.this, HomePage_Actiity.class);

        });

        passForget.setOnClickListener(v -> Engine.StartActivity_1(Login_Activity.this, Password_Activity.class));

        txtAccedi.setOnClickListener(v -> {
            // Both fields must be non-empty before any request is sent; text made only of spaces
            // still counts as filled in.
            if (!(username.getText().toString().isEmpty()) && !password.getText().toString().isEmpty()) {
                spinner.setVisibility(View.VISIBLE);

                Map<String, String> body = new HashMap<>();

                body.put(PARAMS.COMMAND, "login");
                body.put(PARAMS.USR, username.getText().toString());
                body.put(PARAMS.PWD, password.getText().toString());

                startLogin(Login_Activity.this, body, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String Data) {
                        try {
                            FirebaseEvent.logLoginEvent(true);
                            spinner.setVisibility(View.GONE);
                            // Clearing the guest user leaves the logged-in user as the only
                            // session in staticBeans.
                            staticBeans.userOspite = null;
                            // Only the first payload element is used. If "payload" is missing or
                            // its first entry is not an object, nothing is stored and the screen
                            // stays open with the spinner hidden.
                            JSONArray arr = new JSONObject(Data).optJSONArray("payload");
                            if (arr != null) {
                                JSONObject jo = arr.optJSONObject(0);
                                if (jo != null) {

                                    staticBeans.userLoggato = new itemUtente(jo);
                                    Engine.getPrefMan().saveString(Costanti.Variables.Pref_Token, staticBeans.userLoggato.getToken());

                                    // The tag reset runs asynchronously in a OneSignal callback,
                                    // so the navigation below goes ahead without waiting for it.
                                    deleteCategorieTagOneSignal();
                                    // Routing goes in order: a preferred store of "-1" opens store
                                    // selection first; otherwise an empty category list opens
                                    // category selection; otherwise the home page opens. For
                                    // example, store "5" with no categories leads to category
                                    // selection.
                                    if (staticBeans.userLoggato.getPv_Preferito().equals("-1")) {
                                        Engine.StartActivity_1(Login_Activity.this, PuntoVenditaPreferito_Activity.class);
                                    } else {
                                        if (staticBeans.userLoggato.getCategorie().isEmpty()) {
                                            Engine.StartActivity_1(Login_Activity.this, Categorie_Activity.class);
                                        } else {
                                            Engine.StartActivity_1(Login_Activity.this, HomePage_Actiity.class);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the error is only printed, and the user stays on
                            // this screen.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String error) {
                        // A failed request only hides the spinner; no message is shown here.
                        spinner.setVisibility(View.GONE);

                    }
                });

            } else {
                Alert.PopUP_Errore(Login_Activity.this, "Campi mancanti");
            }
        });

    }

    /**
     * Does nothing when no user is logged in. Otherwise it links the device to the customer id and
     * sends one "categoria_<id>" = "true" tag for each saved category.
     */
    public void GestisciTagOneSignal() {
        if (staticBeans.userLoggato != null) {

            OneSignal.setExternalUserId(staticBeans.userLoggato.getIdcustomer());

            OneSignal.sendTag("idCustomer", staticBeans.userLoggato.getIdcustomer());
            if (!staticBeans.userLoggato.getCategorie().isEmpty()) {
                for (itemCategorie item : staticBeans.userLoggato.getCategorie()) {
                    OneSignal.sendTag("categoria_" + item.getIdCategoria(), "true");
                }
            }
        }
    }

    public void deleteCategorieTagOneSignal() {
        // Every existing tag is deleted before the current user's tags are sent again, so
        // categories from an earlier user do not remain.
        OneSignal.getTags(tags -> {
            Iterator<String> keysItr = null;
            try {
                // The tags object can be null, which surfaces here as a caught
                // NullPointerException and skips the deletion loop.
                keysItr = tags.keys();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (keysItr != null) {
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    OneSignal.deleteTag(key);
                }
            }
            // Runs even when no tags could be read, so the current user's tags are still sent.
            GestisciTagOneSignal();

        });
    }

    /**
     * Leaving this empty without calling super disables the back button on the login screen.
     */
    @Override
    public void onBackPressed() {
    }


}
