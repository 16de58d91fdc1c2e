/*
 * Loads the saved shopping lists and publishes them through LiveData. The shared field
 * Costanti.arrayList.elencoListaSpesa acts as a cache: if it holds lists, they are published as
 * they are. If it is null or empty, the lists are read from the preference manager's JSON string,
 * stored in that field and then published. The constructor runs the load, so observers get a value
 * as soon as they subscribe.
 */
package com.evdedex.md.ui.listaspesa.RicercaProdotti;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RicercaProdottiViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemListaSpesa>> arrayListMutableLiveData = new MutableLiveData<>();

    public RicercaProdottiViewModel() {
        getLiveDataArrayListaSpesa();

    }

    public void getLiveDataArrayListaSpesa() {

        // Null and empty are treated alike, so an empty cache always causes a read from
        // preferences. With no saved string, an empty list is cached and published.
        if(Costanti.arrayList.elencoListaSpesa == null || Costanti.arrayList.elencoListaSpesa.isEmpty() ){
            ArrayList<itemListaSpesa> arrayList = new ArrayList<>();
            String savedHashMap = Engine.getPrefMan().getString("arrayListaspesa", null);

            if(savedHashMap!= null){
                // Gson needs a TypeToken to keep the generic element type, because it is erased at
                // runtime.
                Type ListSpes = new TypeToken<ArrayList<itemListaSpesa>>(){}.getType();
                arrayList =  new Gson().fromJson(savedHashMap, ListSpes);
            }
            Costanti.arrayList.elencoListaSpesa = arrayList;
            arrayListMutableLiveData.setValue(arrayList);

        }else{
            arrayListMutableLiveData.setValue(Costanti.arrayList.elencoListaSpesa);
        }

    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }

}
