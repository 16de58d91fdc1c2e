/*
 * Shows the store list shared in Costanti.arrayList.newListLocali, narrows it as the user types,
 * and saves the tapped store as the logged user's favourite. onCreate builds the views, adapter,
 * insets and listeners, then asks for location. The first network fix re-sorts the list
 * nearest-first, and later filtering keeps that order. A tap on a store reaches
 * NewonLocaleSelected, posts the favourite, and after an OK reply refreshes the user.
 * handleRedirect then picks the next screen from the user's favourite store and categories.
 */
package com.evdedex.md.app.Activity.PuntiVendita;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives location fixes, and receives store taps from RecycleAdapter through AdapterListener;
 * the layout-listener callback is empty.
 */
public class PuntoVenditaPreferito_Activity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener, LocationListener, AdapterListener {

    private EditText filtroLocali;
    private RecyclerView recyclerView;
    private RecycleAdapter adapter;
    private ProgressBar spinner;
    private static final int REQUEST_FINE_LOCATION = 1;
    /**
     * Holds the first fix only, so the distance order is computed once and stays put while the
     * user filters.
     */
    private Location mLocation;
    private ImageView close;
    /**
     * Kept so onDestroy can unregister this listener; it stays null when permission was never
     * granted.
     */
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puntivendita);
        initViews();
        setupRecyclerView();
        setupInsets();
        setupListeners();

        // Runs last because the first fix calls sortAndDisplayLocations, which needs recyclerView
        // to exist.
        startLocation();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycle);
        filtroLocali = findViewById(R.id.customEditText);
        spinner = findViewById(R.id.progressBar2);
        close = findViewById(R.id.imageView50);
        spinner.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // With no stores there is nothing to choose, so the user goes to the categories screen;
        // adapter stays null and filterList then skips the update.
        if (Costanti.arrayList.newListLocali == null || Costanti.arrayList.newListLocali.isEmpty()) {
            Engine.StartActivity_1(this, Categorie_Activity.class);
            return;
        }
        adapter = new RecycleAdapter(Costanti.arrayList.newListLocali, this, getSupportFragmentManager(), null, "", "", false, this);
        // No fix has arrived yet at this point, so mLocation is null here.
        adapter.setLocation(mLocation);
        recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        filtroLocali.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        close.setOnClickListener(view -> {
                    // Without a logged user or a category list, the close button does nothing.
                    if (Costanti.staticBeans.userLoggato == null) {
                        return;
                    }
                    if (Costanti.staticBeans.userLoggato.getCategorie() ==  null) {
                        return;
                    }
                    if (Costanti.staticBeans.userLoggato.getCategorie().isEmpty()) {
                        spinner.setVisibility(View.GONE);
                        Engine.StartActivity_1(this, Categorie_Activity.class);
                    } else {
                        refreshUserAndRedirect();
                    }
        }
        );
    }

    private void setupInsets() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View main = findViewById(R.id.container);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Keeps the horizontal padding and sets the top to the status-bar height and the
            // bottom to the navigation-bar height, so the edge-to-edge content clears both bars.
            v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), systemBars.bottom);
            return windowInsets;
        });
    }

    private void startLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Asks for an update at most every 2000 ms and only after 10 metres of movement; the
            // registration stays active until onDestroy.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again rather than reading grantResults; if it was denied, no fix
        // comes and the list keeps its original order.
        if (requestCode == REQUEST_FINE_LOCATION && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (location == null) {
            return;
        }

        // Later fixes are ignored, so the list is not reordered under the user's finger.
        if (mLocation == null) {
            mLocation = location;
            sortAndDisplayLocations(Costanti.arrayList.newListLocali, mLocation);
        }
    }

    @Override
    public void onLocationChanged(List<Location> locations) {
        // The platform default hands each batched fix to the single-location overload, where the
        // first-fix guard still applies.
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    private void filterList(String text) {
        if (Costanti.arrayList.newListLocali == null) {
            return;
        }

        ArrayList<itemStore> filteredList = new ArrayList<>();
        for (itemStore item : Costanti.arrayList.newListLocali) {
            // Case-insensitive substring match on either the name or the short description; an
            // empty query matches every store.
            if (item.getName().toLowerCase().contains(text.toLowerCase()) ||
                    item.getUser_properties().getDescription_short().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        // Keeps the nearest-first order after filtering. For example, a 1.2 km store stays ahead
        // of a 3.5 km one.
        if (mLocation != null) {
            filteredList = sortByDistance(filteredList, mLocation);
        }

        if (adapter != null) {
            adapter.filterList(filteredList);
        }
    }

    private ArrayList<itemStore> sortByDistance(List<itemStore> list, Location location) {
        ArrayList<itemStore> sorted = new ArrayList<>(list);
        // Sorts a copy ascending by metres, so the shared list in Costanti keeps its order.
        Collections.sort(sorted, Comparator.comparingDouble(item -> distanceTo(item, location)));
        return sorted;
    }

    private float distanceTo(itemStore item, Location location) {
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0].
        Location.distanceBetween(item.getLatitudine(), item.getLongitudine(), location.getLatitude(), location.getLongitude(), results);
        return results[0];
    }

    private void sortAndDisplayLocations(ArrayList<itemStore> list, Location location) {
        if (list == null) {
            return;
        }
        ArrayList<itemStore> sorted = sortByDistance(list, location);
        // Replaces the adapter with one over the full sorted list, and later filterList calls act
        // on this new adapter.
        adapter = new RecycleAdapter(sorted, this, getSupportFragmentManager(), null, "", "", false, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void NewonLocaleSelected(itemStore item) {
        // The spinner stays visible until handleResponse hides it on either reply.
        spinner.setVisibility(View.VISIBLE);
        addNewStoreFavourite(item);
    }

    private void addNewStoreFavourite(itemStore storeFavourite) {
        // The store is sent by its codicemd, and the URL is built from the logged user's customer
        // id.
        Map<String, Object> body = ParametriBodyApi.getBodyForStoreFavourite(storeFavourite.getUser_properties().getCodicemd());
        CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                handleResponse(result, true);
            }

            @Override
            public void onError(String result) {
                handleResponse(result, false);
            }
        }, this, body, ParametriBodyApi.getParametriHeaders(), Engine.postUrlNewStore(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }

    private void handleResponse(String result, boolean isSuccess) {
        // Hidden before parsing, so a reply that is not JSON leaves no spinner behind.
        spinner.setVisibility(View.GONE);
        Esito esito;
        try {
            JSONObject response = new JSONObject(result);
            esito = new Esito(response);
        } catch (JSONException e) {
            // A reply that cannot be parsed is dropped with no message.
            return;
        }

        // A network failure shows the server message with a retry button. A success whose esito is
        // not OK shows nothing.
        if (!isSuccess) {
            Alert.AlertComunicazione(this, "Punto vendita preferito", esito.getMessaggio(), "Riprova");
        } else if (esito.getEsito().equals(EnumEsito.OK)) {
            // The redirect waits until the user confirms the alert.
            Alert.AlertComunicazione(this, "Punto vendita preferito", esito.getMessaggio(), "OK", new Alert.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    refreshUserAndRedirect();
                }

                @Override
                public void onError(String result) {
                }
            });
        }
    }

    private void refreshUserAndRedirect() {
        // Both callbacks go to handleRedirect, so the next screen is chosen even if the refresh
        // fails.
        SharedApi.getUser(this, Costanti.staticBeans.userLoggato.getIdcustomer(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                handleRedirect();
            }

            @Override
            public void onError(String result) {
                handleRedirect();
            }
        });
    }

    private void handleRedirect() {
        // "-1" as the favourite store reopens this screen; otherwise the user goes to the category
        // screen when categories are missing or empty, and to the home page when they are set.
        if (Costanti.staticBeans.userLoggato.getPv_Preferito().equals("-1")) {
            Engine.StartActivity_1(this, PuntoVenditaPreferito_Activity.class);
        } else {
            if (Costanti.staticBeans.userLoggato.getCategorie() == null || Costanti.staticBeans.userLoggato.getCategorie().isEmpty()) {
                Engine.StartActivity_1(this, Categorie_Activity.class);
            } else {
                Engine.StartActivity_1(this, HomePage_Activity.class);
            }
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onDestroy() {
        // Stops updates so no fix reaches this activity after it is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Provider changes are not acted on; the list keeps its current order.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
