package com.evdedex.md.Manager;

import android.os.Bundle;

/**
 * Static wrappers over Firebase Analytics; Costanti.staticBeans.mFirebaseAnalytics must be set
 * before any call, or logEvent throws NullPointerException.
 */
public class FirebaseEvent {

    public static void sendEventFirebase(String TAG, Bundle params) {
        Costanti.staticBeans.mFirebaseAnalytics.logEvent(TAG, params);
    }

    public static void logLoginEvent(boolean login) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", login);
        sendEventFirebase("login", bundle);
    }

    /**
     * idCustomer is sent only for logged users; guest events carry just Azione.
     */
    public static void logGoodify(String azione) {
        Bundle bundle = new Bundle();
        if (Costanti.staticBeans.userLoggato != null)
            bundle.putString("idCustomer", Costanti.staticBeans.userLoggato.getIdcustomer());
        bundle.putString("Azione", azione);
        sendEventFirebase("Goodify", bundle);
    }

    /**
     * All values go as strings; CountItems takes numeroElenco, not a numeric count.
     */
    public static void logListaSpesaEvent(String StoreLocator, String contentType, String contentID, String numeroElenco, String codiceEan, String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("StoreLocator", StoreLocator);
        bundle.putString("StoreID", storeId);
        bundle.putString("ContentType", contentType); //se uso una lista predefinita ('lista del mese') oppure il punto vendita preferito scelto dall'ospite.
        bundle.putString("ContentID", contentID); //ID riferito alla lista del mese o al numeroElenco.
        bundle.putString("CodiceEan", codiceEan);//ID prodotto inserito all'interno della lista spesa selezionata.
        bundle.putString("CountItems", numeroElenco);//numero di prodotti all'interno della lista spesa.
        sendEventFirebase("ListaSpesa", bundle);
    }
}
