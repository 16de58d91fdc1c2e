/*
 * Fetches the contest list from a remote endpoint as soon as the ViewModel is built. It parses the
 * JSON reply with Gson into ItemConcorso objects and publishes the list through a LiveData, so
 * observers only need to subscribe.
 */
package com.evdedex.md.ui.concorsi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.ItemConcorso;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ConcorsiViewModel extends ViewModel {

    private MutableLiveData<ArrayList<ItemConcorso>> arrayListConcorsi = new MutableLiveData<>();

    public ConcorsiViewModel() {
        getConcorsi();
    }

    /**
     * Sends an empty parameter map. Only a successful reply reaches the parser; on error the
     * LiveData gets no value and observers are not notified.
     */
    private void getConcorsi() {
        HashMap<String, String> p = new HashMap<String, String>();
        CallManager.Concorsi(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayConcorsi(result);
            }
            @Override
            public void onError(String result) {

            }
        }, Engine.getContext(), p, "https://contests.example/web/contests/contests.aspx?cmd=getcontests");
    }

    private void createArrayConcorsi( String result) {

        ArrayList<ItemConcorso> mArrayList = new ArrayList<>();

        try {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ItemConcorso objects instead of untyped maps.
            Type listType = new TypeToken<ArrayList<ItemConcorso>>() {}.getType();

            Gson gson = new Gson();
            mArrayList = gson.fromJson(result, listType);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // On malformed JSON the empty list created above is published, so observers see no
        // contests. setValue must run on the main thread.
        arrayListConcorsi.setValue(mArrayList);

    }

    public MutableLiveData<ArrayList<ItemConcorso>> getArrayListConcorsi() {
        return arrayListConcorsi;
    }

    public void setArrayListConcorsi(MutableLiveData<ArrayList<ItemConcorso>> arrayListConcorsi) {
        this.arrayListConcorsi = arrayListConcorsi;
    }
}
