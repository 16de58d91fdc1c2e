/*
 * Holds the list of contests for the listing screen. The constructor starts a GET to the contests
 * URL with empty headers. A success reply is parsed by Gson into ItemConcorso objects and posted
 * to the LiveData that observers read through getArrayListConcorsi.
 */
package com.evdedex.md.app.ui.concorsi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.ItemConcorso;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ConcorsiViewModel extends ViewModel {

    private MutableLiveData<ArrayList<ItemConcorso>> arrayListConcorsi;


    public ConcorsiViewModel() {
        arrayListConcorsi= new MutableLiveData<>();

        // The request starts once per ViewModel, so a screen that survives a configuration change
        // does not fetch again.
        getConcorsi();
    }

    private void getConcorsi(){

        HashMap<String, String> headerPost = new HashMap<String, String>();

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
                                  @Override
                                  public void onSuccess(String result) {
                                      createArrayConcorsi(result);
                                  }

                                  @Override
                                  public void onError(String error) {
                                  }
                              },
                Engine.getContext(),
                headerPost,
                Engine.geturlConcorsi()
        );

    }

    private  void createArrayConcorsi(String arrayJsonConcorsi){

        // Starts empty so a syntax error posts an empty list; a null or empty body makes Gson
        // return null, and that null is what gets posted.
        ArrayList<ItemConcorso> structListConcorsi = new ArrayList<>();

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ItemConcorso>>() {}.getType();
            structListConcorsi = gson.fromJson(arrayJsonConcorsi, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        // setValue must be called on the main thread, so the success callback has to be delivered
        // there.
        arrayListConcorsi.setValue(structListConcorsi);

    }

    public MutableLiveData<ArrayList<ItemConcorso>> getArrayListConcorsi() {
        return arrayListConcorsi;
    }

    /**
     * Observers added to the previous LiveData stay on it and get no further lists, since
     * createArrayConcorsi posts to whatever this field holds.
     */
    public void setArrayListConcorsi(MutableLiveData<ArrayList<ItemConcorso>> arrayListConcorsi) {
        this.arrayListConcorsi = arrayListConcorsi;
    }
}
