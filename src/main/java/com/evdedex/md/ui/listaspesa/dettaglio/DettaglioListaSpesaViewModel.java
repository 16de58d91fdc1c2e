/*
 * Loads saved shopping lists from preferences into a LiveData, once, when the ViewModel is built.
 */
package com.evdedex.md.ui.listaspesa.dettaglio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Manager.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DettaglioListaSpesaViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemListaSpesa>> arrayListMutableLiveData;


    public DettaglioListaSpesaViewModel() {

        arrayListMutableLiveData = new MutableLiveData<>();

        getLiveDataArrayListaSpesa();
    }

    public void getLiveDataArrayListaSpesa() {

        ArrayList<itemListaSpesa> rArrayList = new ArrayList<>();
        // Reads the key "arrayListaspesa"; if that key is absent, the LiveData gets an empty list.
        String saveArray= Engine.getPrefMan().getString("arrayListaspesa", null);
        if (saveArray!=null) {
            // The TypeToken keeps the generic element type, so Gson builds itemListaSpesa objects
            // and not plain maps.
            Type type = new TypeToken<ArrayList<itemListaSpesa>>() {}.getType();
            rArrayList = new Gson().fromJson(saveArray, type);
        }




        arrayListMutableLiveData.setValue(rArrayList);
    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData(){
        return this.arrayListMutableLiveData;
    }

}
