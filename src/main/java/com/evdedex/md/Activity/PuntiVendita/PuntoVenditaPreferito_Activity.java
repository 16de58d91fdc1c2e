/*
 * Lets a logged-in user pick a favourite store from the shared list
 * Costanti.arrayList.elencoPuntiVendita, narrow it by typed text, and reorder it by distance once
 * a location fix arrives. Location updates from the network provider start in onCreate when
 * fine-location permission is already granted, otherwise from onRequestPermissionsResult; the
 * first fix is kept in mlocation and triggers a single sort that installs a new adapter. Tapping a
 * store (onLocaleSelected) saves it through the inherited savePuntoVenditaPreferito, then either
 * opens Categorie_Activity or re-fetches the user with refreshUtente. Updates are removed in
 * onDestroy.
 */
package com.evdedex.md.Activity.PuntiVendita;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PuntoVenditaPreferito_Activity extends PuntoVenditaPreferito_ViewModel implements ViewTreeObserver.OnGlobalLayoutListener, LocationListener, AdapterListener {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int DAYUNIT_PERMISSIONS_REQUEST_FINELOCATION = 1;
    ArrayList<itemPuntoVendita> list = new ArrayList<>();
    /**
     * Replaced by sortLocations, so filterList always feeds whichever adapter is currently
     * attached.
     */
    RecycleAdapter RecycleAdapter;
    RecyclerView.LayoutManager layoutManager;
    LocationManager locationManager;
    RecyclerView recyclerView;
    EditText filtroLocali;
    ProgressBar spinner;
    Bundle savedInstanceState;
    ImageView close;
    /**
     * Stays null until the first non-null fix; once set it is never overwritten, so the list is
     * sorted at most once per activity instance.
     */
    public Location mlocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puntivendita);
        recyclerView = findViewById(R.id.recycle);
        filtroLocali = findViewById(R.id.customEditText);
        spinner = findViewById(R.id.progressBar2);
        close = findViewById(R.id.imageView50);
        spinner.setVisibility(View.GONE);
        this.savedInstanceState = savedInstanceState;
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        StartLocation();
        if (Costanti.arrayList.elencoPuntiVendita != null) {
            // The adapter is built only when the shared store list exists; otherwise the list
            // stays empty until a location fix makes sortLocations attach one.
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoPuntiVendita, this, getSupportFragmentManager(), null, "", "", false, null);
            RecycleAdapter.setLocation(mlocation);
            recyclerView.setAdapter(RecycleAdapter);
        }

        filtroLocali.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filtering the list by name or description
                filterList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only with a logged-in user whose category list is non-null; in any other
                // case the tap does nothing.
                if (Costanti.staticBeans.userLoggato != null) {
                    if (Costanti.staticBeans.userLoggato.getCategorie() != null) {
                        // An empty category list sends the user to choose categories; a non-empty
                        // one reloads the user data with a "getdati" request and leaves navigation
                        // to Engine.CreateUser.
                        if (Costanti.staticBeans.userLoggato.getCategorie().isEmpty()) {
                            spinner.setVisibility(View.GONE);
                            Engine.StartActivity_1(PuntoVenditaPreferito_Activity.this, Categorie_Activity.class);
                        } else {
                            Map<String, String> body = new HashMap();
                            body.put("cmd", "getdati");
                            body.put("token", Costanti.staticBeans.userLoggato.getToken());
                            refreshUtente(PuntoVenditaPreferito_Activity.this, body);
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps stores whose name or description contains the text, ignoring case; an empty filter
     * matches every store because contains("") is true. Example: "roma" keeps a store named "Via
     * Roma" once, since the continue skips the description test after a name match.
     */
    public void filterList(String filterName) {
        ArrayList mFilteredList = new ArrayList<>();
        if (Costanti.arrayList.elencoPuntiVendita != null) {
            for (itemPuntoVendita object : Costanti.arrayList.elencoPuntiVendita) {
                if (object.getNome().toLowerCase().contains(filterName.toLowerCase())) {
                    mFilteredList.add(object);
                    continue;
                }
                if (object.getDescrizione().toLowerCase().contains(filterName.toLowerCase()))
                    mFilteredList.add(object);
            }
            // Needs RecycleAdapter to exist, which holds when the shared list was non-null in
            // onCreate or sortLocations has already run.
            RecycleAdapter.filterList(mFilteredList);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        if (location == null) {
            return;
        }
        // Only the first fix is used; later updates do not re-sort the list as the user moves.
        if (mlocation == null) {
            mlocation = location;
            sortLocations(Costanti.arrayList.elencoPuntiVendita, mlocation);
        }
    }

    /**
     * LocationListener and layout callbacks with empty bodies; only onLocationChanged acts on
     * location data.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    protected void onDestroy() {
        // Stays null when permission was never granted, because updates are then never registered.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Without fine-location permission this only asks for it and returns; registration then
     * happens in onRequestPermissionsResult. Updates come from the network provider at most every
     * 2000 ms and only after 10 m of movement.
     */
    public void StartLocation() {
        if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    },
                    DAYUNIT_PERMISSIONS_REQUEST_FINELOCATION);
        } else {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 2000, 10, this);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case DAYUNIT_PERMISSIONS_REQUEST_FINELOCATION: {
                // Rechecks the permission itself instead of reading grantResults; if it was denied
                // nothing is registered and the list keeps its original order.
                if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 2000, 10, this);
                }
            }
        }
    }

    @Override
    public void onLocaleSelected(itemPuntoVendita locale) {
        // Stays visible until the save fails or the follow-up step hides it.
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> body = new HashMap();
        body.put("cmd", "addfav");
        body.put("token", Costanti.staticBeans.userLoggato.getToken());
        // The numeric store id is sent as text through string concatenation.
        body.put("storeid", locale.getIdPv() + "");
        savePuntoVenditaPreferito(PuntoVenditaPreferito_Activity.this, body, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // The local user records the store's codice, while the request above sent its
                // idPv.
                Costanti.staticBeans.userLoggato.setPv_Preferito(locale.getCodice());
                // Unlike the close button, a null category list is treated the same as an empty
                // one here.
                if (Costanti.staticBeans.userLoggato.getCategorie() == null || Costanti.staticBeans.userLoggato.getCategorie().isEmpty()) {
                    spinner.setVisibility(View.GONE);
                    Engine.StartActivity_1(PuntoVenditaPreferito_Activity.this, Categorie_Activity.class);
                } else {
                    Map<String, String> body = new HashMap();
                    body.put("cmd", "getdati");
                    body.put("token", Costanti.staticBeans.userLoggato.getToken());
                    refreshUtente(PuntoVenditaPreferito_Activity.this, body);
                }
            }

            @Override
            public void onError(String error) {
                // Only hides the spinner; the error popup is shown by savePuntoVenditaPreferito.
                spinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * These AdapterListener callbacks have empty bodies; this screen reacts only to store
     * selection through onLocaleSelected.
     */
    @Override
    public void onListaSelected(itemListaSpesa lista) {

    }

    @Override
    public void sendFragmentToOpen(int item, boolean isChecked) {

    }

    @Override
    public void onListaSelected(itemPushNotification push) {

    }

    @Override
    public void onListaSelected(int index) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta presta) {

    }

    @Override
    public void onGiftCardSelected(itemGiftCardUtente giftCard) {

    }

    @Override
    public void onProdottoAdd(itemProdotto prdotto) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria categoria) {

    }

    /**
     * Sorts the given list in place by straight-line distance from location, nearest first;
     * Location.distanceBetween writes metres into results[0]. Called with the shared list, so the
     * new order also drives later filtering. Example: stores at 1200 m and 300 m compare positive,
     * so the 300 m store moves ahead. Coordinates are parsed from strings on every comparison, and
     * a non-numeric value makes Double.parseDouble throw.
     */
    public void sortLocations(ArrayList<itemPuntoVendita> loc, Location location) {
        Comparator<itemPuntoVendita> comparator = new Comparator<itemPuntoVendita>() {
            @Override
            public int compare(itemPuntoVendita dp1, itemPuntoVendita dp2) {
                float[] risultato1 = new float[3];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(dp1.getLatitude()), Double.parseDouble(dp1.getLongitudine()), risultato1);
                Float distanza1 = risultato1[0];
                float[] risultato2 = new float[3];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(dp2.getLatitude()), Double.parseDouble(dp2.getLongitudine()), risultato2);
                Float distanza2 = risultato2[0];
                return distanza1.compareTo(distanza2);
            }
        };
        // A null list skips sorting but still gets an adapter built around it.
        if (loc != null) {
            Collections.sort(loc, comparator);
        }
        RecycleAdapter = new RecycleAdapter(loc, this, getSupportFragmentManager(), null, "", "", false, null);
        recyclerView.setAdapter(RecycleAdapter);
    }

    /**
     * Sends body (cmd "getdati" plus token) through CallManager.Login; a server-reported error is
     * shown in a popup, otherwise Engine.CreateUser receives the raw reply text.
     */
    public void refreshUtente(final Activity act, Map<String, String> body) {
        CallManager.Login(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                spinner.setVisibility(View.GONE);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (JSONException err) {
                }
                if (json != null) {
                    String err = Engine.checkForError(json);
                    if (err != null) {
                        Alert.PopUP_Errore(act, err);
                    } else {
                        Engine.CreateUser(result, PuntoVenditaPreferito_Activity.this);
                    }
                }
            }

            @Override
            public void onError(String result) {
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), body, "https://shop-app.example/web/user/login.aspx");
    }
}
