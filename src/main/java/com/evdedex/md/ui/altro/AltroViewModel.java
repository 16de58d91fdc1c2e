/*
 * Builds the fixed list of menu entries shown by AltroFragment and exposes it as LiveData. The
 * list is assembled once in the constructor and set as the LiveData value. The fragment observes
 * it through getArrayListElement. Each entry pairs an icon, a label, a navigation destination id,
 * a boolean flag and a string.
 */
package com.evdedex.md.ui.altro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.Beans.itemAltro;
import com.evdedex.md.R;

import java.util.ArrayList;

public class AltroViewModel extends ViewModel {

    /**
     * Holds the single list the fragment renders; the value is replaced only by createArrayToShow.
     */
    private MutableLiveData<ArrayList<itemAltro>> arrayListElement;

    /**
     * The list is ready before any observer attaches, so the first observe delivers it at once.
     */
    public AltroViewModel() {
        arrayListElement = new MutableLiveData<>();
        createArrayToShow();
    }

    /**
     * Each call builds a new list and replaces the LiveData value, which makes observers rebuild
     * their adapter. Because setValue is used, it must run on the main thread. Order of adds is
     * display order.
     */
    public void createArrayToShow() {
        ArrayList<itemAltro> mAdapterItems = new ArrayList<>();




        // The boolean is true for three of the ten entries: gift card, special offers and personal
        // area.
        itemAltro itemAltroPuntiVendita = new itemAltro(R.mipmap.puntivendita_altro, "Punti vendita Emporio", R.id.puntoVenditaFragment, false, "");
        mAdapterItems.add(itemAltroPuntiVendita);

        itemAltro itemAltroGiftCard = new itemAltro(R.mipmap.giftcard_altro, "Gift Card", R.id.giftCardFragment, true, "");
        mAdapterItems.add(itemAltroGiftCard);

        itemAltro itemAltroGoodify = new itemAltro(R.mipmap.goodify_altro, "Goodify", R.id.introFragment, false, "");
        mAdapterItems.add(itemAltroGoodify);


        itemAltro itemAltroOffertSpeciali = new itemAltro(R.mipmap.offerte_altro_ico, "Offerte speciali", R.id.offerteSpecialiFragment, true, "");
        mAdapterItems.add(itemAltroOffertSpeciali);

        itemAltro itemAltroConcorsi = new itemAltro(R.mipmap.vincibuonaspesa_concorsi_altro, "Concorsi", R.id.elencoConcorsiFragment, false, "");
        mAdapterItems.add(itemAltroConcorsi);

        itemAltro itemAltroEventi = new itemAltro(R.mipmap.news_altro, "News ed eventi", R.id.newsFragment, false, "");
        mAdapterItems.add(itemAltroEventi);

        itemAltro itemAltroDatiPersonali = new itemAltro(R.mipmap.user_altro, "Area Personale", R.id.profiloFragment, true, "");
        mAdapterItems.add(itemAltroDatiPersonali);

        itemAltro itemAltroProdotti = new itemAltro(R.mipmap.webstore_altro, "Emporio Webstore", R.id.elencoProdottiWebStoreFragment, false, "");
        mAdapterItems.add(itemAltroProdotti);

        // This is the only entry with a non-empty string, and its destination is the generic web
        // fragment.
        itemAltro itemAltroViaggi = new itemAltro(R.mipmap.viaggi_altro, "Emporio Viaggi", R.id.webFragment, false, "https://travel.example");
        mAdapterItems.add(itemAltroViaggi);


        itemAltro itemAltroAssistenza = new itemAltro(R.mipmap.assistenza_altro, "Servizio Clienti", R.id.servizioClientiFragment, false, "");
        mAdapterItems.add(itemAltroAssistenza);

        arrayListElement.setValue(mAdapterItems);

    }

    public MutableLiveData<ArrayList<itemAltro>> getArrayListElement() {
        return arrayListElement;
    }
}
