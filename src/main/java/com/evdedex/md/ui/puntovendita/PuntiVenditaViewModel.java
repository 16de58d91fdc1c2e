/*
 * Backs the store-locator screen. On construction it downloads the store list when the shared
 * cache is null or empty and publishes the parsed items as LiveData. It also acts as location
 * listener and map-ready callback, publishing the device location and the GoogleMap through their
 * own LiveData. getComparator orders stores by distance from a given location. onCleared
 * unregisters from the LocationManager. setAct must be called before StartLocation, because the
 * permission request uses act.
 */
package com.evdedex.md.ui.puntovendita;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PuntiVenditaViewModel extends ViewModel implements ViewTreeObserver.OnGlobalLayoutListener,
         LocationListener, OnMapReadyCallback {

    private MutableLiveData<ArrayList<itemPuntoVendita>> arrayListMutableLiveData;
    private MutableLiveData<Location> mlocation;
    private MutableLiveData<GoogleMap> mGoogleMap;
    private LocationManager locationManager;
    private Activity act;
    private Location thisLocation;

    public PuntiVenditaViewModel() {
        arrayListMutableLiveData = new MutableLiveData<>();
        mlocation = new MutableLiveData<>();
        mGoogleMap = new MutableLiveData<>();

        // When the cache already has stores, no request is made and arrayListMutableLiveData keeps
        // no value.
        if (Costanti.arrayList.elencoPuntiVendita == null) {
            getLocali();
        } else {
            if (Costanti.arrayList.elencoPuntiVendita.isEmpty()) {
                getLocali();
            }
        }
    }

    public void setAct(Activity act) {
        this.act = act;
    }

    /**
     * With fine-location permission, it registers for GPS updates and publishes a last known fix
     * at once. Without permission it only asks for it, so the caller must invoke this again to
     * start updates.
     */
    public void StartLocation() {
        if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) Engine.getContext().getSystemService(Context.LOCATION_SERVICE);
            // Updates at most every 2000 ms and only after at least 10 m of movement; they arrive
            // in onLocationChanged.
            locationManager.requestLocationUpdates("gps", 2000, 10, this);
            // The network fix is tried first and GPS is the fallback. Both may be null, and null
            // is then published as is.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            mlocation.setValue(location);
        } else {
            // Request code 1; act must already be set through setAct or this call gets a null
            // activity.
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public void getLocali() {
        // The list request sends no parameters.
        Map<String, String> Params = new HashMap<String, String>();
        CallManager.Locali(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayPuntiVendita(result);
            }

            // Failures are dropped: the LiveData is not updated and no popup is shown.
            @Override
            public void onError(String result) {

            }
        }, Engine.getContext(), Params, "https://outlets.example/pannello/json/2020/puntivendita.php");
    }

    /**
     * A response that is not a JSON array still publishes an empty list rather than leaving the
     * old value. Each element is passed through optJSONObject, which gives null for non-object
     * entries.
     */
    public void createArrayPuntiVendita(String result) {
        ArrayList<itemPuntoVendita> lstPuntiVendita = new ArrayList<>();
        JSONArray payload = null;
        try {
            payload = new JSONArray(result);
        } catch (JSONException ignored) {

        }
        if (payload != null) {
            for (int i = 0; i < payload.length(); i++) {
                lstPuntiVendita.add(new itemPuntoVendita(payload.optJSONObject(i)));
            }
        }
        arrayListMutableLiveData.setValue(lstPuntiVendita);

    }

    public MutableLiveData<ArrayList<itemPuntoVendita>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first non-null fix is kept in thisLocation and published. Later updates are ignored.
        if (location == null) {
            return;
        } else {
            if (thisLocation == null) {
                thisLocation = location;
                mlocation.setValue(location);
            }
        }
    }

    public MutableLiveData<Location> getMlocation() {
        return mlocation;
    }



    public MutableLiveData<GoogleMap> getmGoogleMap() {
        return mGoogleMap;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap.setValue(googleMap);
    }

    /**
     * Returns a raw Comparator over itemPuntoVendita. Each store's latitude and longitude strings
     * are parsed into a Location, and stores are compared by distanceTo the given point, in
     * metres. Example: a store 500 m away against one 1200 m away gives a negative result, so the
     * nearer store sorts first. A non-numeric coordinate string makes Double.parseDouble throw.
     */
    public Comparator getComparator(Location Lthiis) {
        return (Comparator<itemPuntoVendita>) (Lpuntidivendita1, Lpuntidivendita2) -> {
            Location Lpuntidivendita_1 = null;
            if (!Lpuntidivendita1.getLatitude().isEmpty() && !Lpuntidivendita1.getLongitudine().isEmpty()) {
                Lpuntidivendita_1 = new Location("pv_1");
                Lpuntidivendita_1.setLatitude(Double.parseDouble(Lpuntidivendita1.getLatitude()));
                Lpuntidivendita_1.setLongitude(Double.parseDouble(Lpuntidivendita1.getLongitudine()));
            }

            Location Lpuntidivendita_2 = null;
            if (!Lpuntidivendita2.getLatitude().isEmpty() && !Lpuntidivendita2.getLongitudine().isEmpty()) {
                Lpuntidivendita_2 = new Location("pv_2");
                Lpuntidivendita_2.setLatitude(Double.parseDouble(Lpuntidivendita2.getLatitude()));
                Lpuntidivendita_2.setLongitude(Double.parseDouble(Lpuntidivendita2.getLongitudine()));
            }

            // A store with either coordinate empty is ordered after every store that has
            // coordinates; two such stores compare equal.
            if (Lpuntidivendita_1 == null && Lpuntidivendita_2 == null) {
                return 0;
            } else if (Lpuntidivendita_1 == null) {
                return 1;
            } else if (Lpuntidivendita_2 == null) {
                return -1;
            } else {
                return Float.valueOf(Lpuntidivendita_1.distanceTo(Lthiis)).compareTo(Lpuntidivendita_2.distanceTo(Lthiis));
            }
        };
    }

    /**
     * Saves the favourite store. If the response parses and has no error, callback.onSuccess
     * receives the re-serialized JSON. A server error only shows a popup and never reaches
     * callback. An unparseable reply reaches neither callback nor popup.
     */
    public void savePuntoVenditaPreferito(Activity act, Map<String, String> Params, BaseActivity.VolleyCallback callback) {
        CallManager.savePuntoVendita(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                JSONObject mainObjectLista = null;
                try {
                    mainObjectLista = new JSONObject(result);
                } catch (JSONException ignored) {

                }
                if (mainObjectLista != null) {
                    String strError = Engine.checkForError(mainObjectLista);
                    if (strError != null) {
                        Alert.PopUP_Errore(act, strError);

                    } else {

                        callback.onSuccess(mainObjectLista.toString());

                    }


                }

            }

            @Override
            public void onError(String result) {
                // The caller's callback gets an empty string; the actual message goes only to the
                // popup.
                callback.onError("");
                Alert.PopUP_Errore(act, result);
            }

        }, Engine.getContext(), Params, "https://api.example/web/store/store.aspx");
    }


    /**
     * Removes this object as listener so the LocationManager stops delivering updates to a cleared
     * ViewModel. The null check covers StartLocation never having been granted permission.
     */
    @Override
    protected void onCleared() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onCleared();
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
