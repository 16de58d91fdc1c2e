/*
 * Publishes the shopping lists as LiveData. It prefers the in-memory lists in the shared static
 * Costanti.arrayList.elencoListaSpesa. Otherwise it parses the Gson JSON stored under the
 * "lista_spesa" preference and stores the result back into that static field, so later screens
 * reuse it.
 */
package com.evdedex.md.app.ui.listaspesa.RicercaProdotti;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RicercaProdottiViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemListaSpesa>> arrayListMutableLiveData;

    public RicercaProdottiViewModel() {
        arrayListMutableLiveData = new MutableLiveData<>();
        getLiveDataArrayListaSpesa();
    }

    public void getLiveDataArrayListaSpesa() {
        // An empty cached collection counts as missing, so the preference is read again. With no
        // stored preference, an empty list is cached and published.
        if(Costanti.arrayList.elencoListaSpesa!=null && !Costanti.arrayList.elencoListaSpesa.isEmpty()){
            arrayListMutableLiveData.setValue( Costanti.arrayList.elencoListaSpesa);
        }else{
            ArrayList<itemListaSpesa> arrayList=new ArrayList<>();
            Gson gson = new Gson();
            String listaSpesa = Engine.getPrefMan().getString("lista_spesa", null);
            if(listaSpesa!= null) {
                Type type = new TypeToken<ArrayList<itemListaSpesa>>() {
                }.getType();
                arrayList = gson.fromJson(listaSpesa, type);
            }
            Costanti.arrayList.elencoListaSpesa=arrayList;
            arrayListMutableLiveData.setValue(arrayList);
        }
    }

    public MutableLiveData<ArrayList<itemListaSpesa>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
