/*
 * Builds the fixed list of twelve menu entries once, in the constructor, and publishes it through
 * LiveData for AltroFragment. Each entry holds an enabled flag from Engine.checkIfIsAbilited, an
 * icon, a title, a target fragment instance, two booleans and a URL. The fragment instances are
 * created here, up front, and kept inside the entries.
 */
package com.evdedex.md.app.ui.altro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.EnumAbilitazioni;
import com.evdedex.md.app.Beans.itemAltro;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.concorsi.elencoConcorsiFragment;
import com.evdedex.md.app.ui.giftcard.GiftCardFragment;
import com.evdedex.md.app.ui.goodify.introGoodifyFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.news.NewsFragment;
import com.evdedex.md.app.ui.profilo.ProfiloFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.servizioClienti.ServizioClientiFragment;
import com.evdedex.md.app.ui.webstore.home.homeWebStoreFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class AltroViewModel extends ViewModel {

    /**
     * setValue on this LiveData must run on the main thread; the constructor runs there because
     * the fragment creates the model in onCreateView.
     */
    private MutableLiveData<ArrayList<itemAltro>> arrayListElement = new MutableLiveData<>();

    public AltroViewModel() {
        createArrayToShow();
    }

    /**
     * Can be called again to rebuild the list. The new value reaches the observer, which then
     * replaces the adapter.
     */
    public void createArrayToShow() {

        ArrayList<itemAltro> _elements = new ArrayList<>();
        // Each enabled flag is read only when the list is built; a later change in permissions
        // shows only after createArrayToShow runs again.
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.puntivendita_altro, "Punti vendita MD", new PuntoVenditaFragment(), false, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.user, "Area Personale", new ProfiloFragment(), true, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.ico_card, "Buona Spesa Card", new LoyaltyIntroFragment(), true, "", true));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.GIFT), R.drawable.giftcard_altro, "Gift Card", new GiftCardFragment(), true, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.LOYALTY), R.mipmap.goodify_altro, "Goodify", new introGoodifyFragment(), false, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.mipmap.vincibuonaspesa_concorsi_altro, "Concorsi", new elencoConcorsiFragment(), true, "", false));
        // The three WebFragment entries each get their own instance and differ only by the URL
        // stored in the item; other entries pass an empty string.
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.ricette_altro, "Ricette", new WebFragment(), true, "https://blog.retailer.example", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.news_altro, "News ed eventi", new NewsFragment(), false, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.sostenibilita_altro, "Sostenibilità", new WebFragment(), false, "https://www.retailer.example/la-buona-spesa-non-solo-a-parole", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.webstore_altro, "MD Webstore", new homeWebStoreFragment(), false, "", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.viaggi_altro, "MD Viaggi", new WebFragment(), false, "https://www.travel.example/?utm_source=direct&utm_medium=none&utm_campaign=cross-domain&utm_content=app", false));
        _elements.add(new itemAltro(Engine.checkIfIsAbilited(EnumAbilitazioni.ALTRO), R.drawable.servizioclienti_altro, "Servizio Clienti", new ServizioClientiFragment(), false, "", false));

        // setValue delivers the list at once to active observers, or on their next start.
        arrayListElement.setValue(_elements);
    }

    /**
     * Returns a fixed address when a user is logged in, and an empty string otherwise.
     */
    public String getUrlFingroove(){
        if(Costanti.staticBeans.userLoggato!=null){
            return "https://loyalty-test.example/";
        }else{
            return "";
        }
    }

    /**
     * Returns the mutable LiveData itself, so any holder could also call setValue on it.
     */
    public MutableLiveData<ArrayList<itemAltro>> getArrayListElement() {
        return arrayListElement;
    }


}
