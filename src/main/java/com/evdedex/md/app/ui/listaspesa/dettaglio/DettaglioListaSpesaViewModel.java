/*
 * Loads the shopping lists by parsing the Gson JSON saved under "lista_spesa", or uses an empty
 * list when nothing is saved, and publishes them as LiveData. Unlike RicercaProdottiViewModel, it
 * always reads the preference and never reads or fills the shared Costanti cache.
 */
package com.evdedex.md.app.ui.listaspesa.dettaglio;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.utility.Engine;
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
        ArrayList<itemListaSpesa> arrayList=new ArrayList<>();
        Gson gson = new Gson();
        String listaSpesa = Engine.getPrefMan().getString("lista_spesa", null);
        if(listaSpesa!= null) {
            Type type = new TypeToken<ArrayList<itemListaSpesa>>() {
            }.getType();
            // The saved JSON must match the itemListaSpesa array shape that the fragments write
            // with Gson.
            arrayList = gson.fromJson(listaSpesa, type);
        }
        arrayListMutableLiveData.setValue(arrayList);
    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
