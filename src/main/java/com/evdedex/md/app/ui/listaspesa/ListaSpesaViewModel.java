/*
 * Supplies the shopping lists as live data. It uses the shared in-memory list when that list has
 * entries. Otherwise it decodes the JSON stored under the "lista_spesa" preference and makes the
 * result the shared list.
 */
package com.evdedex.md.app.ui.listaspesa;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListaSpesaViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemListaSpesa>> arrayListMutableLiveData = new MutableLiveData<>();

    public ListaSpesaViewModel() {
        getLiveDataArrayListaSpesa();
    }

    /**
     * Called from the constructor; setValue must run on the main thread.
     */
    public void getLiveDataArrayListaSpesa() {
        if (Costanti.arrayList.elencoListaSpesa != null && !Costanti.arrayList.elencoListaSpesa.isEmpty()) {
            arrayListMutableLiveData.setValue(Costanti.arrayList.elencoListaSpesa);
        } else {
            ArrayList<itemListaSpesa> array = new ArrayList<>();
            String json = Engine.getPrefMan().getString("lista_spesa", null);
            // Without stored JSON the list stays empty, so observers still receive a value.
            if (json != null) {
                Type listType = new TypeToken<ArrayList<itemListaSpesa>>() {}.getType();
                array = new Gson().fromJson(json, listType);
            }
            // The field and the live data now hold the same object.
            Costanti.arrayList.elencoListaSpesa = array;
            arrayListMutableLiveData.setValue(array);
        }
    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
