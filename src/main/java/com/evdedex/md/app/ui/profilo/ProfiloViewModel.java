/*
 * Holds a fixed placeholder string in LiveData, set once in the constructor, for a screen to
 * observe.
 */
package com.evdedex.md.app.ui.profilo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProfiloViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ProfiloViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    /**
     * Returned as read-only LiveData, so observers cannot change the text.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
