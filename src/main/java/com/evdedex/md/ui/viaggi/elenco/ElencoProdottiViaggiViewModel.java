/*
 * Supplies the travel product list to ElencoProdottiViaggiFragment through LiveData without
 * loading anything itself. Each call to getArrayProdotti publishes the list currently held in
 * Costanti.arrayList.arrayViaggi, so the screen shows whatever that shared list contains at that
 * moment.
 */
package com.evdedex.md.ui.viaggi.elenco;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Manager.Costanti;

import java.util.ArrayList;

public class ElencoProdottiViaggiViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemViaggi>> mutableLiveArrayProdotti;
    private Activity act;

    public ElencoProdottiViaggiViewModel() {
        mutableLiveArrayProdotti = new MutableLiveData<>();
    }

    public void setAct(Activity act) {
        this.act = act;
    }

    public MutableLiveData<ArrayList<itemViaggi>> getArrayProdotti() {
        // setValue must run on the main thread. Calling the getter again republishes the latest
        // shared list to observers.
        mutableLiveArrayProdotti.setValue(Costanti.arrayList.arrayViaggi);

        return mutableLiveArrayProdotti;
    }

}
