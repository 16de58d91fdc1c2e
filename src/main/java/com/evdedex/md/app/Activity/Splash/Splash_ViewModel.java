/*
 * Chains the startup loading steps: an optional category fetch, then a custom services JSON, then
 * the store search read page by page into a shared list, and finally a jump to the home or login
 * screen. Each step passes control to the next on success, error or malformed JSON, so the chain
 * reaches the store loader in every case. Results live in the static Costanti holders rather than
 * in the activity. The static loaders take the activity as a parameter, and their error path skips
 * navigation when it is null. Two helpers sync the logged-in customer id with the push and
 * marketing services.
 */
package com.evdedex.md.app.Activity.Splash;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemCategorie;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.CompletionListener;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_ViewModel extends AppCompatActivity {


    /**
     * Set by the subclass through setAct; getCategorie and startAfterLoginUserGUEST pass it on so
     * that the last store page can open the next screen.
     */
    private Activity act;


    public void startAfterLoginUser(){

        // Logged-in startup loads categories first, and that step then continues to services and
        // stores.
        getCategorie();
    }

    public void startAfterLoginUserGUEST(){


        getServiziCustomWoosMap(true,getAct());

    }

    public void gestisciTagOneSignal() {

        // Only with a logged-in user: the customer id becomes the marketing contact, the push
        // login identity and an idCustomer tag. The completion result is ignored.
        if (Costanti.staticBeans.userLoggato != null) {

            Emarsys.setContact(5938, Costanti.staticBeans.userLoggato.getIdcustomer(), new CompletionListener() {
                @Override
                public void onCompleted(Throwable errorCause) { }
            });
            OneSignal.login(Costanti.staticBeans.userLoggato.getIdcustomer());
            OneSignal.getUser().addTag("idCustomer", Costanti.staticBeans.userLoggato.getIdcustomer());
        }

    }

    public void deleteCategorieTagOneSignal(){


        if (Costanti.staticBeans.userLoggato == null) {
            // user is not logged in
            Emarsys.clearContact(null);
        }

       // All existing tags are removed before gestisciTagOneSignal runs, so a logged-in user gets
       // the idCustomer tag back afterwards and a guest is left with none.
       OneSignal.getUser().removeTags(OneSignal.getUser().getTags().keySet());
       gestisciTagOneSignal();

    }


    public void getCategorie() {



        CallManager.MethodGet(new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {

                try {

                    Esito esi = new Esito(new JSONObject(result));

                    // When the outcome is not OK startup moves on to the services loading, as
                    // onError does.
                    if (EnumEsito.OK.equals(esi.getEsito())) {

                        // The payload is turned back into text and re-parsed as an array by
                        // createElencoCategorie.
                        String anagr = esi.getPayload().toString();
                        createElencoCategorie(anagr);

                        getServiziCustomWoosMap(true, getAct());

                    } else {
                        getServiziCustomWoosMap(true, getAct());
                    }

                } catch (JSONException e) {
                    // Malformed JSON falls back like onError does.
                    getServiziCustomWoosMap(true, getAct());
                }

            }

            @Override
            public void onError(String result) {

                getServiziCustomWoosMap(true, getAct());
            }

        }, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.getNewUrlCategorie("id"));

    }

    /**
     * Static so it can run without this activity; restart decides whether the last store page
     * navigates. The services JSON replaces the shared object only on a successful parse, so
     * otherwise the previous value stays. Store loading always restarts at page 1.
     */
    public static void getServiziCustomWoosMap(final boolean restart, Activity act) {



        HashMap<String, String> params = new HashMap<>();

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    // The services JSON is parsed before store paging starts; a parse failure
                    // still starts the store paging.
                    Costanti.staticBeans.objServiziCustomWoosMap = new JSONObject(result);
                    getLocaliWoosMap(1, restart, act);
                } catch (JSONException e) {
                    getLocaliWoosMap(1, restart, act);
                }

            }

            @Override
            public void onError(String result) {

                getLocaliWoosMap(1, restart, act);
            }

        }, Engine.getContext(), params, "https://app.example/mdspa/servizi.json");

    }

    public void createElencoCategorie(String categorie) {

        // The list is replaced before parsing, so an unparseable payload leaves it empty rather
        // than holding a previous run's categories.
        Costanti.arrayList.elencoCategorie = new ArrayList<>();

        JSONArray array = null;
        try {
            array = new JSONArray(categorie);
        } catch (JSONException ignored) {
        }

        if (array != null) {

            for (int i = 0; i < array.length(); i++) {
                Costanti.arrayList.elencoCategorie.add(new itemCategorie(array.optJSONObject(i)));
            }
        }

    }

    /**
     * Fetches one page of up to 300 stores, appends each feature to the shared store list, and
     * calls itself for the next page until pageCount is reached.
     */
    public static void getLocaliWoosMap(final int pagina, final boolean restart, Activity act) {

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject risposta = new JSONObject(result);

                    JSONArray array = risposta.getJSONArray("features");

                    // A response without "features" throws JSONException and falls back to
                    // navigation.
                    for (int i = 0; i < array.length(); i++) {

                        itemStore ji = new itemStore(array.optJSONObject(i));
                        Costanti.arrayList.newListLocali.add(ji);
                    }

                    // optInt gives 0 when pageCount is missing, which ends paging; a missing
                    // pagination object throws and goes to the catch.
                    int totalPagine = risposta.getJSONObject("pagination").optInt("pageCount");

                    // With 650 stores pageCount is 3: pages 1 and 2 recurse, and page 3 gives 3 >
                    // 3, false, which ends paging.
                    boolean haAncoraPagineDaLeggere = totalPagine > pagina;

                    if (haAncoraPagineDaLeggere) {
                        int paginaSuccessiva = pagina + 1;
                        getLocaliWoosMap(paginaSuccessiva, restart, act);
                    } else {
                        // With restart false the stores are only loaded and no screen is opened.
                        if (restart) {

                            // Home is opened for a logged-in or guest user, login otherwise.
                            if (Costanti.staticBeans.userLoggato != null) {
                                Engine.StartActivity_1(act, HomePage_Activity.class);
                            } else if (Costanti.staticBeans.userOspite != null) {
                                Engine.StartActivity_1(act, HomePage_Activity.class);
                            } else {
                                Engine.StartActivity_1(act, Login_Activity.class);
                            }


                        }
                    }

                } catch (JSONException e) {
                    // Stores appended before the failure stay in the shared list.
                    onError(result);
                }

            }

            @Override
            public void onError(String result) {

                // On error navigation always happens, regardless of restart, using whatever stores
                // are already loaded. Without an activity (the home screen reloading the stores)
                // there is no screen to open.
                if (act == null) return;
                if (Costanti.staticBeans.userLoggato != null) {
                    Engine.StartActivity_1(act, HomePage_Activity.class);
                } else if (Costanti.staticBeans.userOspite != null) {
                    Engine.StartActivity_1(act, HomePage_Activity.class);
                }else Engine.StartActivity_1(act,  Login_Activity.class);


            }

        }, Engine.getContext(), new HashMap<>(),
                "https://api.woosmap.com/stores/search/?private_key=" + Costanti.Variables.WoosmapPrivateKeyApp
                + "&page=" + pagina + "&stores_by_page=300");


    }

    public Activity getAct() {
        return act;
    }

    public void setAct(Activity act) {
        this.act = act;
    }
}
