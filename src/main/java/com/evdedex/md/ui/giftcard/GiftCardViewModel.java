/*
 * Publishes the logged-in user's gift card list, read from static app state when the ViewModel is
 * built.
 */
package com.evdedex.md.ui.giftcard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Manager.Costanti;

import java.util.ArrayList;

public class GiftCardViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemGiftCardUtente>> arrayListMutableLiveData = new MutableLiveData<>();


    public GiftCardViewModel() {

        getArrayGiftCard();

    }

    /**
     * Requires Costanti.staticBeans.userLoggato to be set; calling it again republishes the user's
     * current list.
     */
    public void getArrayGiftCard() {

        arrayListMutableLiveData.setValue(Costanti.staticBeans.userLoggato.getGift());

    }

    public MutableLiveData<ArrayList<itemGiftCardUtente>> getArrayListMutableLiveData() {
        return arrayListMutableLiveData;
    }
}
