/*
 * Lets a logged-in user choose favourite product categories in a three-column grid and save them
 * to the server. The view starts by copying the user's current category ids into the categorie
 * list. It then shows the global category list, which is fetched once and cached in
 * Costanti.arrayList. Confirming posts the ids joined with '|'; on success it reloads the user
 * profile through the login endpoint, replaces userLoggato and goes back. A logged-in user with a
 * non-null category list is required before the view is created.
 */
package com.evdedex.md.ui.profilo.categorie;

import android.app.Activity;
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

import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategorieFragment extends Fragment{

    ProgressBar spinner;
    RecyclerView recyclerView;
    TextView Conferma;
    ImageView Close;
    RecyclerView.Adapter RecycleAdapter;
    /**
     * Ids of the selected categories as strings; this same list object is passed to the adapter
     * and serialised when Conferma is tapped.
     */
    ArrayList<String> categorie = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_servizi, container, false);
        spinner = (ProgressBar) root.findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycle_servizi);
        Conferma = root.findViewById(R.id.textView55);
        Close = root.findViewById(R.id.imageView51);
        spinner.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 3));
        recyclerView.setHasFixedSize(true);

        // Runs before the adapter is built so the adapter gets the user's existing picks; it
        // dereferences userLoggato and its category list, so both must be non-null.
        createArrayCategorie();
        // A null cache means the list was never loaded in this process; the fetch then builds the
        // adapter from its success callback.
        if (Costanti.arrayList.elencoCategorie == null) {
            getCategorie();
        }
        else if (Costanti.staticBeans.userLoggato.getCategorie() != null) {
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, getActivity(), getFragmentManager(), categorie, "", "", false, null);
            recyclerView.setAdapter(RecycleAdapter);
        }
        Conferma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cmd", "addfav");
                params.put("idcustomer", Costanti.staticBeans.userLoggato.getIdcustomer());
                params.put("token", Costanti.staticBeans.userLoggato.getToken());
                // Selected category ids joined with '|'
                params.put("catg", categorie.toString().replace("[", "").replace("]", "").replace(",", "|").replace(" ", ""));
                sendCategorie(getActivity(), params);
            }
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();

            }
        });
        return root;
    }

    /**
     * No POST params are needed because the command is in the query string; on error nothing
     * happens, the grid stays empty and the cache stays null, so the next opening retries.
     */
    public void getCategorie(){
        HashMap<String, String> params = new HashMap<String, String>();
        CallManager.Servizi(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Response) {
                createElencoCategorie(Response);

            }

            @Override
            public void onError(String Response) {
            }
        },  Engine.getContext(), params, "https://catalog.example/web/categories/catg.aspx?cmd=getcat");
    }

    public void createElencoCategorie(String Response){
        // The cache is replaced before parsing, so a response without a "payload" object or
        // "Categorie" array leaves an empty, non-null list cached, and later openings will not
        // fetch again.
        Costanti.arrayList.elencoCategorie = new ArrayList<itemCategorie>();
        JSONArray array = null;
        try {
            array = new JSONObject(Response).getJSONObject("payload").optJSONArray("Categorie");
        } catch (JSONException e) {
        }
        if (array != null){
            for (int i = 0; i < array.length(); i++)
            {
                itemCategorie categoria = new itemCategorie(array.optJSONObject(i));
                Costanti.arrayList.elencoCategorie.add(categoria);
            }
        }
        // The adapter is attached here, after the cache is filled, because the request completes
        // asynchronously after onCreateView has returned.
        if (Costanti.staticBeans.userLoggato.getCategorie() != null) {
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, getActivity(), getFragmentManager(), categorie,"","", false, null);
            recyclerView.setAdapter(RecycleAdapter);
        }
    }

    public void sendCategorie(Activity act, Map<String, String> params){
        // The spinner is shown for the request and hidden again in both callbacks.
        spinner.setVisibility(View.VISIBLE);
        CallManager.sendCategorie(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Response) {
                spinner.setVisibility(View.GONE);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(Response);
                } catch (JSONException e) {
                }
                // A response that is not valid JSON only hides the spinner, with no message shown.
                if (jsonObject != null) {
                    String s = Engine.checkForError(jsonObject);
                    if (s != null) {
                        Alert.PopUP_Errore(act, s);
                    } else {
                        // The server accepted the categories; the user data is then reloaded with
                        // the "getdati" command so userLoggato reflects the new favourites.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("cmd", "getdati");
                        params.put("token", Costanti.staticBeans.userLoggato.getToken());
                        refreshUtente(act, params);
                    }
                }
            }
            @Override
            public void onError(String Response) {
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act, Response);

            }
        }, Engine.getContext(), params, "https://catalog.example/web/categories/catg.aspx");
    }

    /**
     * Reuses the login call with the given params to fetch the current user record; a success
     * response goes to CreateUser, which replaces the user and closes the screen.
     */
    public void refreshUtente(Activity act, Map<String, String> params) {
        spinner.setVisibility(View.VISIBLE);
        CallManager.Login(act, new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String Response) {
                        spinner.setVisibility(View.GONE);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(Response);
                        } catch (JSONException e) {
                        }
                        if (jsonObject != null) {
                            String s = Engine.checkForError(jsonObject);
                            if (s != null) {
                                Alert.PopUP_Errore(act, s);
                            } else {
                                CreateUser(Response, act);
                            }
                        }
                    }

                    @Override
                    public void onError(String Response) {
                        spinner.setVisibility(View.GONE);
                        Alert.PopUP_Errore(act, Response);
                    }
                },
                Engine.getContext(), params, "https://catalog.example/web/user/login.aspx");
    }

    /**
     * Parses and error-checks the response again on its own because it is static and can be called
     * with any raw response. The first element of the "payload" array becomes the new logged-in
     * user, then the activity goes back. A JSON parse failure is silently ignored.
     */
    public static void CreateUser(String Response, Activity act) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(Response);
            String s = Engine.checkForError(jsonObject);
            if (s == null) {
                JSONArray array = jsonObject.optJSONArray("payload");
                if (array != null) {
                    // An empty payload array gives optJSONObject(0) null, which is passed on to
                    // the itemUtente constructor as is.
                    Costanti.staticBeans.userLoggato = new itemUtente(array.optJSONObject(0));
                    act.onBackPressed();
                } else {
                    Alert.PopUP_Errore(act, "Errore aggiornamento dati");
                }
            } else {
                Alert.PopUP_Errore(act, s);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Each id is converted to a string with "" + so the selection list holds the same form that is
     * later joined into the catg parameter.
     */
    public void createArrayCategorie(){
        for (itemCategorie cat: Costanti.staticBeans.userLoggato.getCategorie()
        ) {
            categorie.add(""+cat.getIdCategoria());
        }
    }




}
