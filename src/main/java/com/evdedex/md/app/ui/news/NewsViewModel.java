/*
 * Downloads a JSON array of news and events with a GET request when the view model is constructed.
 * Only entries flagged for the home screen are kept, and they are published through a LiveData
 * list. A failed request publishes an empty list, so observers always get a value. Calling getNews
 * again fetches anew and replaces the published list.
 */
package com.evdedex.md.app.ui.news;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemEvento;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Engine;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemEvento>> arrayListMutableLiveData;

    public NewsViewModel() {

        this.arrayListMutableLiveData = new MutableLiveData<>();
        getNews();

    }

    public void getNews() {
        HashMap<String, String> parametri = new HashMap<>();
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayPuntiVendita(result);
            }

            @Override
            public void onError(String result) {
                // An empty list still reaches observers, so the screen shows an empty list instead
                // of waiting forever.
                arrayListMutableLiveData.setValue(new ArrayList<>());
            }
        }, Engine.getContext(), parametri, "https://www.shop.example/pannello/json/2020/newseventi.php");
    }


    /**
     * A body that is not a JSON array is ignored, which leaves jsonArray null and publishes an
     * empty list. Elements that are not objects are skipped by optJSONObject. For example, an
     * array of three objects whose home values are "1", "0" and "1", followed by a bare number,
     * yields two items.
     */
    public void createArrayPuntiVendita(String result) {

        ArrayList<itemEvento> arrayNews = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(result);
        } catch (JSONException ex) {
        }
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.optJSONObject(i) != null) {
                    // Each element is turned back into text and mapped by Gson onto itemEvento
                    // through its field names.
                    itemEvento newsP = new GsonBuilder().create().fromJson(jsonArray.optJSONObject(i).toString(), itemEvento.class);
                    // This is a string comparison, so values such as "01" or " 1" are excluded,
                    // and so is a missing value.
                    if("1".equals(newsP.getHome())){
                        arrayNews.add(newsP);
                    }
                }
            }
        }

        // setValue, unlike postValue, must run on the main thread, so this relies on the callback
        // being delivered there.
        arrayListMutableLiveData.setValue(arrayNews);
    }

    public MutableLiveData<ArrayList<itemEvento>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }

}
