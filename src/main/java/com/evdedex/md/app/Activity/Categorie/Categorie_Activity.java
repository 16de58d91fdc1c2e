/*
 * Lets the user pick favourite categories from a three-column grid and send them to the server. On
 * start it reuses the category list held in Costanti.arrayList.elencoCategorie, or downloads it
 * first through the inherited getServizi, and then builds the adapter. The categorie list is
 * shared with the adapter, and it is what the confirm button serializes and posts. The close
 * button skips the post. After a confirmed OK result, or on close, the user is reloaded with
 * SharedApi.getUser and the home page is opened on either outcome of that reload.
 */
package com.evdedex.md.app.Activity.Categorie;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Categorie_Activity extends Categorie_ViewModel {
    private ProgressBar spinner;
    private TextView btnConferma;
    private ImageView btnClose;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    /**
     * The same instance is handed to the adapter and read by getCategorieSelezionate, so whatever
     * it holds at the moment of the confirm tap is what gets sent; it starts empty.
     */
    private ArrayList<String> categorie = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servizi);

        initUI();
        setupInsets();
        setupRecycler();
        setupListeners();

        // Usa le categorie già in memoria, altrimenti le scarica
        if (Costanti.arrayList.elencoCategorie != null) {
            // An empty list in memory is treated like a missing one, so the download runs again.
            if (!Costanti.arrayList.elencoCategorie.isEmpty()) {
                setRecyclerAdapter();
            } else {
                getServizi();
            }
        } else {
            getServizi();
        }
    }

    /**
     * Both outcomes build the adapter, so on error the grid shows whatever
     * Costanti.arrayList.elencoCategorie holds at that point; after a failed parse that is an
     * empty list.
     */
    public void getServizi() {
        getServizi(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                setRecyclerAdapter();
            }

            @Override
            public void onError(String error) {
                setRecyclerAdapter();
            }
        });
    }

    private void initUI() {
        spinner = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycle_servizi);
        btnConferma = findViewById(R.id.textView55);
        btnClose = findViewById(R.id.imageView51);
        // Hidden until a send starts.
        spinner.setVisibility(View.GONE);
    }

    private void setupInsets() {
        // The window draws edge to edge, so the container padding set below is what keeps content
        // clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.container),
                (v, insets) -> {
                    Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    // Only top and bottom padding follow the insets, while left and right keep
                    // their layout values; the insets are returned unconsumed so child views still
                    // receive them.
                    v.setPadding(v.getPaddingLeft(), statusBar.top, v.getPaddingRight(), navBar.bottom);
                    return insets;
                }
        );
    }

    private void setupRecycler() {
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
    }

    private void setRecyclerAdapter() {
        // Rebuilt on each call over the shared static category list and the selected list, with
        // the other arguments passed as two empty strings, false and null.
        adapter = new RecycleAdapter(
                Costanti.arrayList.elencoCategorie,
                this,
                getSupportFragmentManager(),
                categorie,
                "",
                "",
                false,
                null
        );
        recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        // Closing reloads the user and goes home without sending the selection.
        btnClose.setOnClickListener(v -> refreshUtente());
        btnConferma.setOnClickListener(v -> {
            Map<String, Object> param = getCategorieSelezionate();
            sendCategorie(param);
        });
    }

    private Map<String, Object> getCategorieSelezionate() {
        Map<String, Object> map = new HashMap<>();
        // The body is a single "categories" key holding the selection as a JSON array, e.g.
        // selections "a" and "b" give ["a","b"]; with nothing selected an empty array is sent.
        map.put("categories", new JSONArray(categorie));
        return map;
    }

    private void sendCategorie(Map<String, Object> params) {
        spinner.setVisibility(View.VISIBLE);
        BaseActivity.VolleyCallback callBack = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                handleResponse(response, true);
            }

            @Override
            public void onError(String error) {
                handleResponse(error, false);
            }
        };

        // The customer id comes from the logged-in user when one is set, otherwise from
        // preferences, where it may be null.
        String idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer, null);
        String url = Engine.postUrlSetNewCategorie(
                Costanti.staticBeans.userLoggato != null
                        ? Costanti.staticBeans.userLoggato.getIdcustomer()
                        : idCustomer
        );

        CallManager.MethodPostJsonCustomBodyHeader(
                callBack,
                this,
                params,
                ParametriBodyApi.getParametriHeaders(),
                url
        );
    }

    private void handleResponse(String response, boolean isSuccess) {
        // Hidden before parsing so the spinner clears even when the body cannot be parsed.
        spinner.setVisibility(View.GONE);

        try {
            // Error bodies go through the same parse, so a JSON error text still yields a message
            // to show.
            Esito e = new Esito(new JSONObject(response));

            // Only a transport success with an OK result offers the OK button that reloads the
            // user and navigates home; any other case shows the message with a retry label and
            // stays on this screen.
            if (isSuccess && EnumEsito.OK.equals(e.getEsito())) {
                Alert.AlertComunicazione(this, "Categorie preferite", e.getMessaggio(), "OK", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        refreshUtente();
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            } else {
                Alert.AlertComunicazione(this, "Categorie preferite", e.getMessaggio(), "Riprova");
            }
        } catch (JSONException ex) {
            // An unparseable response shows no dialog, and the spinner is already hidden.
            ex.printStackTrace();
        }
    }

    private void navigateAfterUpdate() {
        Engine.StartActivity_1(this, HomePage_Activity.class);
    }

    /**
     * Navigation follows either callback, so the reload result does not decide whether the home
     * page opens.
     */
    private void refreshUtente() {
        String idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer, null);
        SharedApi.getUser(
                this,
                Costanti.staticBeans.userLoggato != null
                        ? Costanti.staticBeans.userLoggato.getIdcustomer()
                        : idCustomer,
                new BaseActivity.VolleyCallback() {
                    @Override
                    public void onSuccess(String response) {
                        navigateAfterUpdate();
                    }

                    @Override
                    public void onError(String error) {
                        navigateAfterUpdate();
                    }
                }
        );
    }
}
