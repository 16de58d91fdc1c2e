/*
 * Holds the string names used for saved preferences, request headers and request bodies, so code
 * that writes a value and code that reads it agree on the key, plus an HTML privacy notice.
 */
package com.evdedex.md.utility;

/**
 * Key names: saved preferences, request headers and body fields.
 */
public class PARAMS {
    // Preferences (saved session)
    public static final String idCustomer = "idCustomer";
    public static final String accessToken = "accessToken";
    public static final String refreshToken = "refreshToken";
    public static final String loyaltyAccessToken = "loyaltyAccessToken";
    public static final String loyaltyRefreshToken = "loyaltyRefreshToken";

    // Headers
    public static final String id_dispositivo = "id_dispositivo";
    public static final String Sistemaoperativo = "Sistemaoperativo";
    public static final String BuildVersion = "BuildVersion";

    // Body
    public static final String refresh_token = "refresh_token";
    /**
     * Some body keys differ from their constant names: COMMAND is "cmd" and PWD is "password".
     */
    public static final String COMMAND = "cmd";
    public static final String USR = "usr";
    public static final String CODE = "code";
    public static final String PWD = "password";

    // Error passed by CallManager.MethodPUT_JSON on HTTP 401
    public static final String RefreshToken = "RefreshToken";

    /**
     * The text holds bold and line-break HTML tags, so it has to be rendered as HTML to show as
     * intended rather than as raw tags.
     */
    public static final String testoPrivacy = "Abbiamo aggiornato la nostra <b>Informativa sulla privacy</b>.<br><br>"
            + "Per continuare a usare l'app leggi l'informativa e accetta il trattamento dei tuoi dati personali.";
}
