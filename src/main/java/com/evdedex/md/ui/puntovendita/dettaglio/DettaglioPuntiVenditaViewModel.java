/*
 * Keeps the store detail map and sends favourite-store requests. As the map callback, it puts the
 * received map into LiveData that the fragment observes, while savePuntoVenditaPreferito wraps one
 * network call with the host spinner and passes only error-free JSON replies on to its caller.
 */
package com.evdedex.md.ui.puntovendita.dettaglio;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioPuntiVenditaViewModel extends ViewModel implements OnMapReadyCallback {

    private Activity act;

    public void setAct(Activity act) {
        this.act = act;
    }

    private MutableLiveData<GoogleMap> mGoogleMap=new MutableLiveData<>();
    public MutableLiveData<GoogleMap> getmGoogleMap() {
        return mGoogleMap;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setValue must run on the main thread, which is where the map library delivers
        // onMapReady. Observers get the map as soon as they become active.
        mGoogleMap.setValue(googleMap);
    }


    /**
     * The caller picks the command through the headers. act must be a HomePage_Actiity, since the
     * spinner is reached through that cast.
     */
    public void savePuntoVenditaPreferito(Activity act, Map<String, String> headers, BaseActivity.VolleyCallback callback) {

        ((HomePage_Actiity) act).getSpinner().setVisibility(View.VISIBLE);


        CallManager.savePuntoVendita(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                ((HomePage_Actiity) act).getSpinner().setVisibility(View.GONE);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                }

                // A reply that is not valid JSON leaves jsonObject null, so neither callback is
                // called and only the spinner is hidden.
                if (jsonObject != null) {
                    String messagebodyerror = Engine.checkForError(jsonObject);

                    if (messagebodyerror != null) {
                        Alert.PopUP_Errore(act, messagebodyerror);
                    } else {
                        callback.onSuccess(jsonObject.toString());
                    }
                }
            }

            @Override
            public void onError(String result) {
                ((HomePage_Actiity) act).getSpinner().setVisibility(View.GONE);
                // The caller only learns that the call failed, with an empty message; the popup
                // shows the real one.
                callback.onError("");
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), headers, "https://store-api.example/web/store/store.aspx");

    }
}
