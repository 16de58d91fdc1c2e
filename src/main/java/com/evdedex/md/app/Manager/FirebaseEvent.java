/*
 * Builds Firebase Analytics parameter Bundles and logs events through the shared instance in
 * Costanti.staticBeans.mFirebaseAnalytics, which must be set before any log call. Every log method
 * except logSIGNUPEvent starts from globalParameter (debug flag, dates, user group) and adds
 * event-specific keys. Shopping-list search events also attach an items array built from products,
 * plus either a search term or a EUR total.
 */
package com.evdedex.md.app.Manager;

import android.os.Bundle;
import android.os.Parcelable;

import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class FirebaseEvent {

    public static void sendEventFirebase(String event, Bundle theBundle) {
        Costanti.staticBeans.mFirebaseAnalytics.logEvent(event, theBundle);
    }

    /**
     * customTimestamp and date_now both carry Engine.getDataOdierna(), and customDebug is always
     * "1"; the user group keys are merged in last.
     */
    public static Bundle globalParameter() {
        Bundle bundle = new Bundle();
        bundle.putString("customDebug", "1");
        bundle.putString("customTimestamp", "" + Engine.getDataOdierna());
        bundle.putString("date_now", Engine.getDataOdierna());
        bundle.putAll(getUserGroup());
        return bundle;
    }
    /**
     * Each product becomes a nested Bundle with the standard item keys plus custom ones; brand and
     * category are empty strings and item_custom is 0. An empty list leaves the ITEMS key unset
     * and returns an empty Bundle.
     */
    public static Bundle itemsListaSpesa(ArrayList<itemProdotto> lista) {
        Bundle bundle = new Bundle();
        ArrayList<Parcelable> items = new ArrayList<>();
        for (itemProdotto prodotto : lista) {
            Bundle item = new Bundle();
            item.putString(FirebaseAnalytics.Param.ITEM_ID, prodotto.getGdoId());
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, prodotto.getNome());
            item.putDouble("discount", prodotto.getScontato());
            item.putString(FirebaseAnalytics.Param.ITEM_BRAND, "");
            item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "");
            item.putInt("item_custom", 0);
            item.putDouble(FirebaseAnalytics.Param.PRICE, prodotto.getPrezzo());
            item.putInt("pofferta_volantino_si_norice", prodotto.getVolantino());
            items.add(item);
        }
        if (!items.isEmpty()) {
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toArray(new Parcelable[0]));
        }
        return bundle;
    }


    /**
     * Guests get an empty md_user_id; otherwise userLoggato is read, so it must be set for any
     * non-guest session.
     */
    public static Bundle getUserGroup() {
        Bundle bundle = new Bundle();
        if (Engine.isLoggedWithGuest()) {
            bundle.putString("md_user_id", "");
            bundle.putString("user_group", "ospite");
        } else {
            bundle.putString("md_user_id", Costanti.staticBeans.userLoggato.getIdcustomerForFirebase());
            bundle.putString("user_group", "registrato");
        }
        return bundle;
    }

    //STEP_SIGNUP
    public static void logSIGNUPEvent() {
        // Carries only the date, with no debug flag or user group.
        Bundle bundle = new Bundle();
        bundle.putString("date_now", Engine.getDataOdierna());
        sendEventFirebase(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    //STEP_LOGIN
    public static void logLoginEvent() {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        sendEventFirebase(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    //STEP_PUNTI_VENDITA
    public static void logPvChosenEventi(String evento, itemStore item) {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        // Fails with a NullPointerException if the store has no user properties.
        bundle.putString("idPuntoVendita", item.getUser_properties().getCodicemd());
        sendEventFirebase(evento, bundle);
    }

    //EVENTI_DISCOVERY
    public static void logCategorieChosenEventi(String evento, String categorieChosen) {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        bundle.putString("categorie", categorieChosen);
        sendEventFirebase(evento, bundle);
    }

    public static void logAddGiftCardEvent() {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        sendEventFirebase("gift_card_added", bundle);
    }

    public static void logDonateGoodifyEvent(String nomeAssociazione) {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        bundle.putString("nome_associazione", nomeAssociazione);
        sendEventFirebase("donate_request_with_goodify", bundle);
    }

    public static void logPushOpenedEvent() {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        sendEventFirebase("push_open", bundle);
    }

    public static void logListaSpesaEvent(String evento, String idListaSpesa) {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        bundle.putString("id_lista_spesa", idListaSpesa);
        sendEventFirebase(evento, bundle);
    }

    public static void logRicercaProdottiEvent(String evento, Object categorieChosen, String idlistaSpesa, ArrayList<itemProdotto> lista) {
        Bundle bundle = new Bundle();
        bundle.putAll(globalParameter());
        bundle.putString("id_lista_spesa", idlistaSpesa);
        // A String adds a search term and no value; any other non-null object, or null, adds the
        // basket total. Example: "latte" gives search_term "latte", while null with prices 1.5 and
        // 2.0 gives value 3.5.
        if (categorieChosen != null) {
            if (categorieChosen instanceof String)
                bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, categorieChosen.toString());
            else
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, calcolaTotale(lista));
        } else bundle.putDouble(FirebaseAnalytics.Param.VALUE, calcolaTotale(lista));
        // Currency is added even when only a search term is present.
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");
        bundle.putAll(itemsListaSpesa(lista));
        sendEventFirebase(evento, bundle);


    }

    /**
     * Adds each product's getPrezzo once, with no use of the discount field; an empty list gives
     * 0.0.
     */
    public static double calcolaTotale(ArrayList<itemProdotto> lista) {


        double totale = 0;
        for (itemProdotto item : lista)
            totale += item.getPrezzo();
        return totale;
    }


}
