/*
 * Holds the logged-in user in one static LiveData; setSubject posts from any thread, and observers
 * of getSubject receive the value on the main thread.
 */
package com.evdedex.md.app.Manager;

import androidx.lifecycle.MutableLiveData;

import com.evdedex.md.app.Beans.itemUtente;

public class UtenteManager {

    private static final MutableLiveData<itemUtente> subjectLiveData = new MutableLiveData<>();

    public static void setSubject(itemUtente item) {
        subjectLiveData.postValue(item);
    }

    public static MutableLiveData<itemUtente> getSubject() {
        return subjectLiveData;
    }
}
