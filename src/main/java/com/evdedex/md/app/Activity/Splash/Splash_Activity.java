/*
 * Runs the startup screen. It fetches a remote version list, and when this package has a newer
 * mandatory version it shows the store update alert and stops there. Every other outcome,
 * including a network or parse failure, calls startApplication. A stored non-empty refresh token
 * selects the logged-in path, which refreshes the token, loads the user and then hands off to the
 * inherited category loading; otherwise the guest path goes straight to service and store loading.
 * The inherited loaders navigate from the activity registered with setAct, so that call must come
 * before any request.
 */
package com.evdedex.md.app.Activity.Splash;

import android.os.Bundle;

import com.evdedex.md.R;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.AppBean;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.Manager.UtenteManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Activity extends Splash_ViewModel {

    /**
     * Push payload from the launching intent, null when the extra is absent; being static, it is
     * overwritten each time this screen is created.
     */
    public static String extraDataPush;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Registered before any request so the inherited loaders have an activity to navigate from
        // when their callbacks finish.
        setAct(this);

        extraDataPush = getIntent().getStringExtra("push");

        Engine.createTokenForEmarsys();

        checkUpdate();

    }//FINE ON CREATE

    private void checkUpdate() {

        HashMap<String, String> params = new HashMap<>();

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {

                handleUpdateResponse(result);
            }

            @Override
            public void onError(String result) {
                // A failed version check never blocks startup.
                startApplication();
            }

        }, Engine.getContext(), params, "https://app.example/versioniapp.json");
    }

    /**
     * Gestisce la risposta del controllo versioni:
     * se esiste una versione più recente con aggiornamento obbligatorio mostra l'avviso per il Play Store,
     * altrimenti avvia l'applicazione
     * @param result
     */
    private void handleUpdateResponse(String result) {


        JSONArray array = null;
        try {
            array = new JSONArray(result);
        } catch (JSONException ignored) {
        }

        if (array == null) {
            startApplication();
            return;
        }

        /**
         * @result è previsto un JSONArray
         * lo uso per cercare il mio pacchetto tra quelli in lista
         */
        AppBean aa = findAppForCurrentPackage(array);

        if (aa == null) {
            startApplication();
            return;
        }

        // Both codes are compared as integers, e.g. remote "105" against local "104" gives true.
        // Only then does the mandatory flag matter, and showing the alert skips startApplication
        // entirely.
        final boolean aggiornare = Integer.parseInt(aa.getVersionCode()) > Integer.parseInt(Engine.getVersionCode());

        if (aggiornare) {
            if (aa.isObbligatorio()) {
                Alert.AlertAggiornamentoPlayStore(this);
            } else {
                startApplication();
            }
        } else {
            startApplication();
        }

    }

    /**
     * Scans the array in order and returns a bean built from the first entry whose
     * android.packageName equals this app's package, or null when none matches, so later
     * duplicates are ignored.
     */
    private AppBean findAppForCurrentPackage(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {

            JSONObject jj = array.optJSONObject(i);
            JSONObject android = jj.optJSONObject("android");
            String packageName = android.optString("packageName");

            if (getApplicationContext().getPackageName().equals(packageName))
                return new AppBean(jj.optJSONObject("android"));

        }

        return null;
    }


    public void startApplication() {

        final String idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer, null);
        final String refreshToken = Engine.getPrefMan().getString(PARAMS.refreshToken, null);

        // Only the refresh token decides login state: an empty string counts as logged out, and
        // the customer id is not checked.
        final boolean isLoggato = (refreshToken != null && !refreshToken.isEmpty());

        if (isLoggato) {

            Costanti.staticBeans.idCustomer = idCustomer;

            refreshMainToken(idCustomer, refreshToken);

        } else {

            // The guest path skips category loading and goes directly to services and stores.
            UtenteManager.setSubject(null);
            startAfterLoginUserGUEST();
        }
    }


    /**
     * A failed refresh logs out but still continues through the logged-in chain, so categories are
     * loaded and the final screen is chosen from whatever user state remains.
     */
    private void refreshMainToken(String idCustomer, String refreshToken) {

        SharedApi.refreshToken(this, PARAMS.accessToken, refreshToken, new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {
                getUserAndContinue(idCustomer);
            }

            @Override
            public void onError(String result) {
                Method.doLogout(null);
                startAfterLoginUser();
            }
        });
    }

    /**
     * Success and failure of the user request both continue to category loading.
     */
    private void getUserAndContinue(String idCustomer) {

        SharedApi.getUser(this, idCustomer, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                startAfterLoginUser();
            }
            @Override
            public void onError(String result) {
                startAfterLoginUser();
            }
        });

    }


}
