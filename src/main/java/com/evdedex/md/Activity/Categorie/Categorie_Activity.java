/*
 * Lets the logged-in user pick categories from a three-column grid and save them as favourites.
 * The grid is built from the shared category list in Costanti, which is first fetched through
 * getServizi when it is null or empty. Confirm posts the selection with an addfav command through
 * sendCategorie, and a successful save chains into refreshUtente. The close icon calls
 * refreshUtente directly. Both calls show the progress bar while waiting and hide it on every
 * callback, with errors shown in Alert popups.
 */
package com.evdedex.md.Activity.Categorie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.PARAMS;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Categorie_Activity extends Categorie_ViewModel {

    RecycleAdapter RecycleAdapter;
    RecyclerView recyclerView;
    Bundle savedInstanceState;
    /**
     * Passed to the adapter when it is built and read again by the Confirm handler, so whatever it
     * holds at tap time is what gets sent.
     */
    ArrayList<String> categorie = new ArrayList<>();
    ProgressBar spinner;
    ImageView close;
    TextView Conferma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servizi);

        spinner = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_servizi);
        Conferma = (TextView) findViewById(R.id.textView55);
        close = (ImageView) findViewById(R.id.imageView51);
        spinner.setVisibility(View.GONE);

        this.savedInstanceState = savedInstanceState;

        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        // The cached list is reused when it has entries, so the network fetch runs only when the
        // list is missing or was cleared.
        if(Costanti.arrayList.elencoCategorie == null || Costanti.arrayList.elencoCategorie.isEmpty())
        {
            getServizi(new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The adapter reads the shared list instead of parsing result, so it relies on
                    // getServizi having stored the categories there; onError leaves the grid with
                    // no adapter.
                    RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie,
                            Categorie_Activity.this,getSupportFragmentManager(),
                            categorie,"","",false, null);
                    recyclerView.setAdapter(RecycleAdapter);

                }

                @Override
                public void onError(String message) {

                }
            });
        }
        else {
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, this, getSupportFragmentManager(), categorie, "", "", false, null);
            recyclerView.setAdapter(RecycleAdapter);
        }

        // Closing reloads the user record with a getdati command instead of just finishing; what
        // follows is decided by refreshUtente's success path.
        close.setOnClickListener(v -> {

            Map<String,String> pay = new HashMap<String,String>();
            pay.put(PARAMS.COMMAND,"getdati");
            pay.put(PARAMS.TOKEN, Costanti.staticBeans.userLoggato.getToken());
            refreshUtente(this,pay);
        });

        Conferma.setOnClickListener(v -> {

            Map<String,String> pay = new HashMap<String,String>();
            pay.put(PARAMS.COMMAND,"addfav");
            try
            {
                pay.put(PARAMS.CUSTOM,Costanti.staticBeans.userLoggato.getIdcustomer());
                pay.put(PARAMS.TOKEN,Costanti.staticBeans.userLoggato.getToken());
                // Turns the selection into a pipe-separated value: [12, 7, 30] prints as "[12, 7,
                // 30]", loses its brackets, gets pipes for commas and has its spaces dropped,
                // giving "12|7|30". Spaces inside an entry are removed too, and an empty list
                // gives an empty string.
                pay.put(PARAMS.CATEGORY,categorie.toString().replace("[","").replace("]","").replace(",","|").replace(" ",""));

                sendCategorie(this,pay);

            }catch (NullPointerException e){
                e.printStackTrace();
                // A missing logged-in user shows up here as a NullPointerException, so the session
                // is cleared and the home page is opened.
                Costanti.staticBeans.userLoggato = null;
                Engine.StartActivity_1(this, HomePage_Actiity.class);
            }


        });
    }

    /**
     * Posts the favourites payload to the categories endpoint. A reply without an error starts a
     * fresh getdati payload and calls refreshUtente, so the user record is reloaded after the
     * save.
     */
    public void sendCategorie(Activity act, Map<String,String> payload)
    {
        spinner.setVisibility(View.VISIBLE);
        CallManager.sendCategorie(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                spinner.setVisibility(View.GONE);
                JSONObject mainObject;
                try {
                    mainObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainObject = null;
                }
                // A body that is not valid JSON leaves mainObject null, so nothing happens beyond
                // hiding the spinner.
                if(mainObject!=null)
                {
                    String error = Engine.checkForError(mainObject);
                    if(error==null) {

                        Map<String,String> pay = new HashMap<String,String>();
                        pay.put(PARAMS.COMMAND,"getdati");
                        pay.put(PARAMS.TOKEN, Costanti.staticBeans.userLoggato.getToken());
                        refreshUtente(act,pay);

                    }else{
                        Alert.PopUP_Errore(act,error);
                    }
                }
            }

            @Override
            public void onError(String message) {
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act,message);
            }
        }, Engine.getContext(),payload,"https://backend.example/web/categories/catg.aspx");
    }

    //REFRESH DE L' UTENTE LOGGATO

    public void refreshUtente(Activity act, Map<String,String> payload)
    {
        // Sends the payload to the login endpoint. A reply that passes Engine.checkForError goes
        // whole to Engine.CreateUser with the activity, while an error string or a transport
        // failure is shown in a popup.
        spinner.setVisibility(View.VISIBLE);
        CallManager.Login(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                spinner.setVisibility(View.GONE);
                JSONObject mainObject;
                try {
                    mainObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainObject = null;
                }
                if(mainObject!=null)
                {
                    String error = Engine.checkForError(mainObject);
                    if(error==null) {
                        Engine.CreateUser(result,act);
                    }else{
                        Alert.PopUP_Errore(act,error);
                    }
                }
            }

            @Override
            public void onError(String message) {
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act,message);
            }
        }, Engine.getContext(),payload,"https://backend.example/web/user/login.aspx");
    }
}
