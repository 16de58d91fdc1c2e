/*
 * Holds one fixed text string in LiveData, set once in the constructor and exposed to observers as
 * read-only through getText.
 */
package com.evdedex.md.app.ui.profilo.modificaProfilo;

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
