/*
 * Gets the device location, publishes it and the ready Google map through LiveData, and sorts
 * store lists by distance from a point. StartLocation checks the fine-location permission against
 * the Engine context. If it is granted, it registers this object for location updates and
 * publishes any last known fix. If not, it asks the activity given to setAct for the permission,
 * so setAct must be called first. onLocationChanged publishes only the first fix it receives, and
 * onCleared removes the updates when the ViewModel is discarded.
 */
package com.evdedex.md.app.ui.puntovendita;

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

import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemPuntoVendita;
import com.evdedex.md.utility.Engine;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PuntiVenditaViewModel extends ViewModel implements ViewTreeObserver.OnGlobalLayoutListener, LocationListener, OnMapReadyCallback {

    /**
     * Exposed through its getter; nothing in this class writes to it.
     */
    private MutableLiveData<ArrayList<itemStore>> arrayListNewStoresResult = new MutableLiveData<>();

    private MutableLiveData<ArrayList<itemPuntoVendita>> arrayListMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Location> mlocation = new MutableLiveData<Location>();
    private MutableLiveData<GoogleMap> mGoogleMap = new MutableLiveData<GoogleMap>();
    private Activity act;

    private LocationManager locationManager;
    private Location thisLocation;


    /**
     * Prefers the GPS provider. An IllegalArgumentException from the GPS calls makes it use the
     * network provider instead. Updates arrive at most every 2000 ms, and only after the device
     * moves at least 10 m.
     */
    public void StartLocation() {
        if (ContextCompat.checkSelfPermission(com.evdedex.md.utility.Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Context context = com.evdedex.md.utility.Engine.getContext();
            locationManager = (LocationManager)
                    com.evdedex.md.utility.Engine.getContext().getSystemService(context.LOCATION_SERVICE);
            Location location;
            try {


                locationManager.requestLocationUpdates(locationManager.GPS_PROVIDER,
                        2000,
                        10, this);
                // May be null, for example with no cached fix. Then nothing is published until
                // onLocationChanged receives a fix.
                location = locationManager.getLastKnownLocation(locationManager.GPS_PROVIDER);
            } catch (IllegalArgumentException e) {
                // GPS provider not available: fall back to the network provider
                locationManager.requestLocationUpdates(locationManager.NETWORK_PROVIDER,
                        2000,
                        10, this);
                location = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);

            }
            if (location != null) {
                // setValue is synchronous and, as LiveData requires, must run on the main thread.
                mlocation.setValue(location);

            }
        } else {
            // Request code 1. The grant result goes to the activity's permission callback, so
            // StartLocation has to be called again once permission is granted.
            ActivityCompat.requestPermissions(this.act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);


        }
    }

    public void setAct(Activity act) {
        this.act = act;
    }


    @Override
    public void onGlobalLayout() {
    }

    @Override
    protected void onCleared() {
        // locationManager is only assigned when permission was granted, so it stays null if
        // StartLocation never reached that branch.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onCleared();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            return;

        // thisLocation is never reset, so only the first fix is posted and later updates are
        // ignored. The last known location published by StartLocation does not set it, so
        // observers may receive two values. postValue can be called from any thread.
        if (thisLocation == null) {
            thisLocation = location;
            mlocation.postValue(location);
        }


    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {


    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    /**
     * Sorts a copy of the list, so the caller's list keeps its order. Each comparison computes
     * both great-circle distances with Location.distanceBetween. For stores 5 km and 2 km away,
     * the 2 km store comes first. With a null location every comparison returns 0, and the stable
     * Collections.sort keeps the original order.
     */
    public static ArrayList<itemStore> sortByDistance(ArrayList<itemStore> arrayList, Location location) {

        Comparator mComparator = new Comparator<itemStore>() {
            @Override
            public int compare(itemStore store, itemStore t1) {
                float[] results_1 = new float[1];
                float[] results_2 = new float[1];

                if (location != null) {

                    Location.distanceBetween(store.getLatitudine(), store.getLongitudine(),
                            location.getLatitude(), location.getLongitude(),
                            results_1);
                    float distance1 = results_1[0];

                    Location.distanceBetween(t1.getLatitudine(), t1.getLongitudine(),
                            location.getLatitude(), location.getLongitude(),
                            results_2);
                    float distance2 = results_2[0];
                    return Float.compare(distance1, distance2);
                }

                return 0;
            }
        };
        ArrayList<itemStore> retList = new ArrayList<>();

        retList.addAll(arrayList);
        Collections.sort(retList, mComparator);


        return retList;
    }


    /**
     * Example: A at latitude 0, B 1 km away and C 3 km away sort as B, C, A. The comparator is
     * returned as a raw type, so callers sort itemStore lists with it unchecked.
     */
    public Comparator getComparator(final Location location) {


        // A store whose latitude or longitude is exactly 0 gets no Location. Such stores are
        // placed after all stores that have one, and keep their relative order.
        Comparator mComparator = (Comparator<itemStore>) (t1, t2) -> {
            Location loc1 = null, loc2 = null;

            if (t1.getLatitudine() != 0 && t1.getLongitudine() != 0) {
                loc1 = new Location("pv_1");
                loc1.setLatitude(t1.getLatitudine());
                loc1.setLongitude(t1.getLongitudine());
            }
            if (t2.getLatitudine() != 0 && t2.getLongitudine() != 0) {
                loc2 = new Location("pv_2");
                loc2.setLatitude(t2.getLatitudine());
                loc2.setLongitude(t2.getLongitudine());
            }

            if (loc1 != null && loc2 != null) {
                float distanceInMetersTo1 = loc1.distanceTo(location);
                float distanceInMetersTo2 = loc2.distanceTo(location);

                // Float.compareTo sorts ascending, so nearer stores come first.
                return Float.valueOf(distanceInMetersTo1).compareTo(distanceInMetersTo2);
            }
            if (loc1 != null) {
                return -1;
            }
            if (loc2 != null) {
                return 1;
            }
            return 0;


        };
        return mComparator;
    }


    /*getter setter*/
    public MutableLiveData<ArrayList<itemPuntoVendita>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }

    public MutableLiveData<ArrayList<itemStore>> getArrayListNewStoresResult() {
        return arrayListNewStoresResult;
    }


    public MutableLiveData<Location> getMlocation() {
        return mlocation;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setValue runs synchronously on the thread that delivers the map callback.
        mGoogleMap.setValue(googleMap);
    }

    public MutableLiveData<GoogleMap> getmGoogleMap() {
        return mGoogleMap;
    }
}
