/*
 * Supplies the travel list for ElencoProdottiViaggiFragment from the shared
 * Costanti.arrayList.arrayViaggi holder.
 */
package com.evdedex.md.app.ui.viaggi.elenco;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.utility.Costanti;

import java.util.ArrayList;

public class ElencoProdottiViaggiViewModel extends ViewModel {

    private Activity act;

    private MutableLiveData<ArrayList<itemViaggi>> mutableLiveArrayProdotti = new MutableLiveData<>();

    /**
     * Each call republishes the current shared list through setValue, which must run on the main
     * thread. An observer then receives it as soon as its owner is started.
     */
    public MutableLiveData<ArrayList<itemViaggi>> getArrayProdotti() {
        mutableLiveArrayProdotti.setValue(Costanti.arrayList.arrayViaggi);
        return mutableLiveArrayProdotti;
    }


    public void setAct(Activity act) {
        this.act = act;
    }
}
