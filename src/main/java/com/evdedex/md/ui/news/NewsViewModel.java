/*
 * Requests news events once, when the ViewModel is built, through CallManager.Locali with empty
 * parameters. On success it parses the response as a JSON array and publishes only the events
 * whose home field is "1"; on error it publishes an empty list, so observers always get a value.
 */
package com.evdedex.md.ui.news;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemEvento;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Engine;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemEvento>> arrayListMutableLiveData;

    public NewsViewModel() {

        arrayListMutableLiveData = new MutableLiveData<>();
        getNews();

    }

    public void getNews() {
        HashMap<String, String> param = new HashMap<>();
        CallManager.Locali(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayPuntiVendita(result);

            }
            @Override
            public void onError(String result) {

                // An empty list instead of no value lets the fragment set an adapter anyway.
                arrayListMutableLiveData.setValue(new ArrayList<>());
            }
        }, Engine.getContext(), param, "https://www.store-news.example/pannello/json/2020/newseventi.php");

    }

    public void createArrayPuntiVendita(String result_service) {
        ArrayList<itemEvento> eventi =  new ArrayList<>();
        JSONArray Value = null;
        try {
            // If parsing fails, Value stays null and an empty list is published.
            Value = new JSONArray(result_service);
        } catch (JSONException e) {

        }



        if(Value != null){



            for (int x = 0; x < Value.length(); x++) {

                // Elements that are not JSON objects are skipped; for
                // [{"home":"1"},{"home":"0"},5] only the first element becomes an event.
                if (Value.optJSONObject(x) != null) {
                    //Ritorna ITEM direttamente dal JSON con creare una classe come result
                    itemEvento Evento = new GsonBuilder().create().fromJson(Value.optJSONObject(x).toString(), itemEvento.class);

                    // Events with a missing or null home field are skipped.
                    if("1".equals(Evento.getHome())){
                        eventi.add(Evento);
                    }
                }
            }

        }



        arrayListMutableLiveData.setValue(eventi);
    }


    public MutableLiveData<ArrayList<itemEvento>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
