/*
 * ViewModel holding one LiveData string that its constructor sets to a fixed text; getText exposes
 * it read-only.
 */
package com.evdedex.md.ui.profilo.modificaProfilo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ModProfViewModel extends ViewModel {
    private MutableLiveData<String> mText;
    public ModProfViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }
    public LiveData<String> getText() {
        return mText;
    }
}
