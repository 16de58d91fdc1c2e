/*
 * Lets the logged-in user pick favourite product categories in a three-column grid and save them.
 * The codes of the user's current categories are copied as strings into the categorie list; that
 * same list object is given to RecycleAdapter and is what gets serialized as the "categories" JSON
 * array on confirm. The full catalogue is cached in Costanti.arrayList.elencoCategorie and is
 * downloaded only when that cache is null or empty. After a successful save and the user's
 * acknowledgement of the alert, the token is refreshed and the user is reloaded, whatever the
 * refresh outcome.
 */
package com.evdedex.md.app.ui.profilo.categorie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.Categorie;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.itemCategorie;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategorieFragment extends Fragment {

    /**
     * Category codes as strings, seeded from the user's saved categories; the same instance is
     * passed to the adapter and read by getCategorieSelezionate.
     */
    ArrayList<String> categorie = new ArrayList<>();

    RecyclerView recyclerView;
    RecyclerView.Adapter RecycleAdapter;
    TextView Conferma;
    ImageView Close;
    ProgressBar spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.activity_servizi, container, false);

        ((HomePage_Activity)getActivity()).showNavView(false);

        spinner = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recycle_servizi);
        Conferma = root.findViewById(R.id.textView55);
        Close = root.findViewById(R.id.imageView51);
        spinner.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(),3));
        recyclerView.setHasFixedSize(true);

        // Runs before any adapter is built so the grid starts from the user's current choices. A
        // logged-in user is required, since userLoggato is dereferenced here without a null check.
        createArrayCategorie();

        // The adapter is set only when the user's category list is non-null, so with a null list
        // the grid stays empty even when the catalogue is cached.
        if (Costanti.arrayList.elencoCategorie==null || Costanti.arrayList.elencoCategorie.isEmpty()){
            getCategorie();
        } else {
            if (Costanti.staticBeans.userLoggato.getCategorie()!=null){
                RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, getActivity(), getFragmentManager(), categorie,"","",false, null);
                recyclerView.setAdapter(RecycleAdapter);
            }
        }

        Conferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCategorie(getCategorieSelezionate());
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return root;
    }


    /**
     * Wraps the current codes as {"categories": [...]}; for example, saved codes 3 and 12 become
     * {"categories": ["3","12"]}, strings because createArrayCategorie stored them that way.
     */
    private Map<String, Object> getCategorieSelezionate(){

        Map<String, Object> info = new HashMap<>();
        info.put("categories", new JSONArray(this.categorie));
        return info;
    }


    /**
     * Fetches the catalogue with a GET. Only an Esito with OK status rebuilds the list, a
     * malformed response is rethrown as a RuntimeException, and onError does nothing, which leaves
     * the grid empty.
     */
    public void getCategorie() {

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    Esito esito = new Esito(new JSONObject(result));
                    if(EnumEsito.OK.equals(esito.getEsito())) {
                        Object json = esito.getPayload();

                        createElencoCategorie(json.toString());
                    }
                } catch(JSONException ex) {
                    throw new RuntimeException(ex);
                }

            }

            @Override
            public void onError(String result) {

            }
        };

        CallManager.MethodGet(callback, Engine.getContext(), ParametriBodyApi.getParametriHeaders(), Engine.getNewUrlCategorie("id"));
    }

    /**
     * The cache is replaced by a new empty list before parsing, so an unparsable payload leaves it
     * empty and the next visit fetches again. Each element is passed to itemCategorie through
     * optJSONObject(i), which gives null for elements that are not objects.
     */
    public void createElencoCategorie(String result){

        Costanti.arrayList.elencoCategorie=new ArrayList<>();

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(result);
        }
        catch (JSONException e) {
        }

        if(jsonArray!=null) {
            for (int i=0;i<jsonArray.length();i++){
                Costanti.arrayList.elencoCategorie.add(new itemCategorie(jsonArray.optJSONObject(i)));
            }
        }

        if (Costanti.staticBeans.userLoggato.getCategorie()!=null){
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, getActivity(), getFragmentManager(), categorie,"","",false, null);
            recyclerView.setAdapter(RecycleAdapter);
        }

    }

    /**
     * Shows the spinner, then POSTs the map to the URL built from the customer id. Both callbacks
     * go to handleResponse, and the flag tells which callback fired.
     */
    private void sendCategorie(Map<String, Object> info) {
        spinner.setVisibility(View.VISIBLE);

        BaseActivity.VolleyCallback callback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                handleResponse(result, true);
            }

            @Override
            public void onError(String result) {
                handleResponse(result, false);
            }
        };

        CallManager.MethodPostJsonCustomBodyHeader(callback, Engine.getContext(),info,  ParametriBodyApi.getParametriHeaders(), Engine.postUrlSetNewCategorie(Costanti.staticBeans.userLoggato.getIdcustomer()));

    }


    /**
     * The spinner is hidden first so it clears on every path; an unparsable reply returns silently
     * with no alert. Success needs both the success callback and an OK esito; anything else shows
     * the server message with a "Riprova" button.
     */
    private void handleResponse(String result, boolean success) {
        spinner.setVisibility(View.GONE);

        Esito esito = null;
        try {
            esito = new Esito(new JSONObject(result));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if(success && EnumEsito.OK.equals(esito.getEsito())) {

            // The token refresh and user reload start only from the alert's OK callback, and
            // refreshUtente runs whether the refresh succeeds or fails.
            Alert.AlertComunicazione(Engine.getContext(),"Categorie preferite",esito.getMessaggio(), "OK", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    SharedApi.refreshToken(getActivity(), "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            refreshUtente();
                        }

                        @Override
                        public void onError(String result) {
                            refreshUtente();
                        }
                    });
                }

                @Override
                public void onError(String result) {
                }
            });

        } else{
            Alert.AlertComunicazione(Engine.getContext(),"Categorie preferite",esito.getMessaggio(), "Riprova");
        }
    }

    /**
     * Reloads the user by customer id; both callbacks are empty, so the reply is not used by this
     * fragment.
     */
    private void refreshUtente(){
        SharedApi.getUser(getActivity(), Costanti.staticBeans.userLoggato.getIdcustomer(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String result) {

            }
        });
    }


    /**
     * Returns early when the user has no categories; otherwise appends each code, turned into a
     * string by concatenation with "", to the existing list without clearing it.
     */
    public void createArrayCategorie(){

        if (Costanti.staticBeans.userLoggato.getCategorie()==null) {
            return;
        }
        for(Categorie cat: Costanti.staticBeans.userLoggato.getCategorie()){
            categorie.add(cat.getCodice()+"");
        }
    }
}
