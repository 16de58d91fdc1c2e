/*
 * Holds app-wide constants and mutable static state shared between screens, grouped into nested
 * classes: fixed settings and keys, the session tokens and current user, cached lists, and REST
 * endpoint strings. Nothing here is synchronized and the static fields last for the whole process,
 * so a value written by one screen is seen by every other until something overwrites or clears it.
 */
package com.evdedex.md.utility;

import com.evdedex.md.app.Beans.itemCategorie;
import com.evdedex.md.app.Beans.itemDonazione;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Beans.itemScontrino;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.app.Beans.itemViaggi;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * App-wide constants and the state shared between screens (session, logged-in user, cached lists).
 */
public class Costanti {

    /**
     * Fixed settings: the preferences file name, service keys and the viewer's address, language
     * and ids.
     */
    public static class Variables {
        public static final String PreferencesManager = "MdPreferences";
        public static final String WsKey = "YOUR_PRESTASHOP_WS_KEY";
        public static final String WoosmapPrivateKeyApp = "YOUR_WOOSMAP_PRIVATE_KEY";
        public static final String logoffToken = "YOUR_LOGOFF_TOKEN";
        public static final String urlViewer = "https://viewer.example/";
        public static final String language = "it_IT";
        public static final String propertyId = "YOUR_VIEWER_PROPERTY_ID";
        public static final String retailerId = "YOUR_VIEWER_RETAILER_ID";
    }

    /**
     * Session state filled in after login and read across screens; every field starts null except
     * DominioFingroove, which is not final, so its default host can be replaced at runtime.
     */
    public static class staticBeans {
        public static itemUtente userLoggato;
        public static itemUtente userOspite;
        public static String accessToken;
        public static String refreshToken;
        public static String loyaltyAccessToken;
        public static String loyaltyRefreshToken;
        public static String idCustomer;
        public static FirebaseAnalytics mFirebaseAnalytics;
        public static AppEventsLogger loggerFacebook;
        public static itemStore NewpuntoVenditaPreferito;
        public static JSONObject objServiziCustomWoosMap;
        public static String DominioFingroove = "loyalty.test.example";
    }

    /**
     * Shared caches; all start as empty lists except elencoListaSpesa, so code adding to one that
     * is already filled keeps the earlier entries as well.
     */
    public static class arrayList {
        public static ArrayList<itemCategorie> elencoCategorie = new ArrayList<>();
        public static ArrayList<itemStore> newListLocali = new ArrayList<>();
        /**
         * Products are cached per string key, with one list for each key.
         */
        public static HashMap<String, ArrayList<itemProdotto>> HashProdotti = new HashMap<>();
        public static ArrayList<itemScontrino> elencoScontrini = new ArrayList<>();
        public static ArrayList<itemDonazione> elencoDonazioni = new ArrayList<>();
        // Null until the saved lists are loaded.
        public static ArrayList<itemListaSpesa> elencoListaSpesa;
        public static ArrayList<itemViaggi> arrayViaggi = new ArrayList<>();
    }

    public static class RestApiUrl {
        public static final String baseUrlPrestashop = "https://webstore.shop.example/";
        public static final String urlCatPresta = baseUrlPrestashop + "api/categorie";
        /**
         * The %s in these templates is a String.format placeholder, so urlProdottiPresta formatted
         * with "12" ends in api/prodotti?id_category=12; urlFiltriCategoria has no placeholder and
         * takes the id by concatenation.
         */
        public static final String urlProdottiPresta = baseUrlPrestashop + "api/prodotti?id_category=%s";
        public static final String urlFiltriCategoria = baseUrlPrestashop + "api/filtri?id_category=";
        public static final String urlFiltriCerca = baseUrlPrestashop + "api/cerca?q=%s";
        public static final String urlAssistenzaMdWeb = baseUrlPrestashop + "assistenza";
    }

    public static class userDemo {
        public static final String usernameDemo = "demo@shop.example";
    }
}
