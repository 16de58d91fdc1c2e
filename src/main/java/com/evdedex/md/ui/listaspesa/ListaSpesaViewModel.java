/*
 * Supplies the shopping lists as LiveData, which is filled once in the constructor. It reuses the
 * static Costanti list when that list is non-empty. Otherwise it parses the "arrayListaspesa"
 * preference with Gson, or uses a new empty list when the preference is absent, and stores the
 * result in the static field.
 */
package com.evdedex.md.ui.listaspesa;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListaSpesaViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemListaSpesa>> arrayListMutableLiveData;

    public ListaSpesaViewModel() {
       arrayListMutableLiveData = new MutableLiveData<>();
        getLiveDataArrayListaSpesa();
    }

    public void  getLiveDataArrayListaSpesa()
    {
        // Both a null and an empty static list cause a reload from preferences.
        if(Costanti.arrayList.elencoListaSpesa == null || Costanti.arrayList.elencoListaSpesa.isEmpty()) {
            ArrayList<itemListaSpesa>  lista = new ArrayList<>();
            String prefArrayItem = Engine.getPrefMan().getString("arrayListaspesa", null);
            if(prefArrayItem != null) {
                Type typeItemProdotto = new TypeToken<ArrayList<itemListaSpesa>>() {}.getType();
                lista = new Gson().fromJson(prefArrayItem, typeItemProdotto);
            }

            Costanti.arrayList.elencoListaSpesa = lista;
            // setValue must run on the main thread, which is where the constructor runs this
            // method.
            arrayListMutableLiveData.setValue(lista);
        }else {
            arrayListMutableLiveData.setValue(Costanti.arrayList.elencoListaSpesa);
        }
    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
