/*
 * Acts as the map's ready callback and republishes the delivered GoogleMap through LiveData, so a
 * view that observes it receives the map once it is ready.
 */
package com.evdedex.md.app.ui.puntovendita.dettaglio;

import android.app.Activity;

import java.lang.ref.WeakReference;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class DettaglioPuntiVenditaViewModel extends ViewModel implements OnMapReadyCallback {

    private MutableLiveData<GoogleMap> mGoogleMap;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap.setValue(googleMap);
    }

    public DettaglioPuntiVenditaViewModel() {
        mGoogleMap = new MutableLiveData<>();
    }

    public MutableLiveData<GoogleMap> getmGoogleMap() {
        return mGoogleMap;
    }

    /**
     * Held weakly, so keeping this view model does not keep the Activity alive; it is set once per
     * view creation.
     */
    private WeakReference<Activity> act;

    public void setAct(Activity act) {
        this.act = new WeakReference<>(act);
    }

}
