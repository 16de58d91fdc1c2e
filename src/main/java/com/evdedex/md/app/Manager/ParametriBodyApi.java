/*
 * Builds the header and body maps sent with the app's backend requests. Both header builders set
 * the same content type, the API key from string resources, the device id, the OS name and the
 * version code. getParametriHeaders also adds a bearer Authorization header from the session token
 * in Costanti.staticBeans. The four profile body builders (loyalty enrolment, profile update,
 * home, other information) send the same 28 keys. Each takes the few fields its screen edits from
 * its arguments or a view binding and copies every other field from
 * Costanti.staticBeans.userLoggato, so that user must be loaded first. Every call builds a new
 * HashMap, so callers can change the result freely.
 */
package com.evdedex.md.app.Manager;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.NewUserRegistrazione;
import com.evdedex.md.databinding.LayoutAltreProfiloBinding;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;

import java.util.HashMap;
import java.util.Map;

public class ParametriBodyApi {

    /**
     * The Authorization value is read from Costanti.staticBeans.accessToken at call time, so a map
     * built before SharedApi.refreshToken stores a new token keeps the old one; build the headers
     * for each request.
     */
    public static Map<String, String> getParametriHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        // Engine.getContext() must already be available, since the API key is read from the app's
        // string resources on every call.
        params.put("apikey", Engine.getContext().getResources().getString(R.string.apikey));
        // The device id, OS name and build version go under keys taken from PARAMS, so renaming a
        // constant there changes the header names the server receives.
        params.put(PARAMS.id_dispositivo, Engine.getAndroidID_Device());
        params.put(PARAMS.Sistemaoperativo, "Android");
        params.put(PARAMS.BuildVersion, Engine.getVersionCode());
        params.put("Authorization", "Bearer " + Costanti.staticBeans.accessToken);
        return params;
    }

    /**
     * Same headers without Authorization; SharedApi.refreshToken sends these, so the refresh
     * request does not depend on the current access token.
     */
    public static Map<String, String> getParametriHeadersNoToken() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Content-Type", "application/json");
        params.put("apikey", Engine.getContext().getResources().getString(R.string.apikey));
        params.put(PARAMS.id_dispositivo, Engine.getAndroidID_Device());
        params.put(PARAMS.Sistemaoperativo, "Android");
        params.put(PARAMS.BuildVersion, Engine.getVersionCode());

        return params;
    }

    /**
     * Registration is the only body built entirely from the form bean instead of the logged-in
     * user, and the only profile-style body that carries email and password.
     */
    public static Map<String, Object> getBodyForRegistrazione(NewUserRegistrazione newUserRegistrazione) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", newUserRegistrazione.getEmail());
        params.put("password", newUserRegistrazione.getPassword());
        params.put("nome", newUserRegistrazione.getNome());
        params.put("cognome", newUserRegistrazione.getCognome());
        params.put("genere", newUserRegistrazione.getGenereType());
        // The prefix is sent only together with a phone number: an empty number gives an empty
        // prefix even if one was chosen, while a non-empty number sends the chosen prefix
        // unchanged.
        params.put("prefisso", newUserRegistrazione.getNumeroDiTelefono().isEmpty() ? "" : newUserRegistrazione.getPrefisso());
        params.put("telefonoCellulare", newUserRegistrazione.getNumeroDiTelefono());
        params.put("codiceFiscale", newUserRegistrazione.getCodiceFiscale());
        // The form holds dates as dd/MM/yyyy and the request uses yyyy-MM-dd, so 05/03/1990
        // becomes 1990-03-05; the other builders send dataNascita exactly as given, with no
        // conversion.
        params.put("dataNascita", Method.convertiData(newUserRegistrazione.getDataNascita(), "dd/MM/yyyy", "yyyy-MM-dd"));
        // The six checkboxes map in order: 1 to 3 are the privacy, newsletter and app profiling
        // consents, and 4 to 6 are the loyalty privacy, loyalty rules and loyalty profiling
        // consents; reordering the form checkboxes changes which consent is sent.
        params.put("consensoPrivacy", newUserRegistrazione.isCheckBox1());
        params.put("consensoMarketingNewsletter", newUserRegistrazione.isCheckBox2());
        params.put("consensoMarketingProfilazioneApp", newUserRegistrazione.isCheckBox3());
        params.put("consensoPrivacyLoyaltyJnext", newUserRegistrazione.isCheckBox4Loyalty());
        params.put("accettazioneRegolamentoLoyaltyJnext", newUserRegistrazione.isCheckBox5Loyalty());
        params.put("consensoMarketingProfilazioneLoyaltyJnext", newUserRegistrazione.isCheckBox6Loyalty());
        // A new account always starts with popupMostrato false; the only builder that sets it to
        // true is getBodyFromHome.
        params.put("popupMostrato", false);
        return params;
    }

    /**
     * Loyalty enrolment body: the caller supplies the personal data the form asks for and the
     * three loyalty flags, while names, app consents, address, household, pets, contact
     * preferences and popupMostrato are copied from the stored user.
     */
    public static Map<String, Object> getBodyForRegistrazioneLoyalty(int genere, String prefisso, String telefonoCellulare, String codiceFiscale,
                                                                     String dataNascita, boolean consensoPrivacy, boolean accettazioneRegolamentoLoyaltyJnext,
                                                                     boolean consensoMarketingProfilazioneLoyaltyJnext) {
        Map<String, Object> params = new HashMap<>();
        // Costanti.staticBeans.userLoggato must be non-null here, as in every builder below that
        // reads it.
        params.put("nome", Costanti.staticBeans.userLoggato.getNome());
        params.put("cognome", Costanti.staticBeans.userLoggato.getCognome());
        params.put("genere", genere);
        params.put("prefisso", prefisso);
        params.put("telefonoCellulare", telefonoCellulare);
        params.put("codiceFiscale", codiceFiscale);
        params.put("dataNascita", dataNascita);
        params.put("consensoPrivacy", Costanti.staticBeans.userLoggato.getConsensoPrivacy());
        params.put("consensoMarketingNewsletter", Costanti.staticBeans.userLoggato.getConsensoMarketingNewsletter());
        params.put("consensoMarketingProfilazioneApp", Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneApp());
        // The consensoPrivacy parameter fills the loyalty privacy key; the plain consensoPrivacy
        // key above keeps the stored app consent, so enrolling cannot change it.
        params.put("consensoPrivacyLoyaltyJnext", consensoPrivacy);
        params.put("accettazioneRegolamentoLoyaltyJnext", accettazioneRegolamentoLoyaltyJnext);
        params.put("consensoMarketingProfilazioneLoyaltyJnext", consensoMarketingProfilazioneLoyaltyJnext);
        params.put("indirizzo", Costanti.staticBeans.userLoggato.getIndirizzo());
        params.put("comune", Costanti.staticBeans.userLoggato.getComune());
        params.put("provincia", Costanti.staticBeans.userLoggato.getProvincia());
        params.put("cap", Costanti.staticBeans.userLoggato.getCap());
        params.put("nazione", Costanti.staticBeans.userLoggato.getNazione());
        params.put("nazionalita", Costanti.staticBeans.userLoggato.getNazionalita());
        params.put("numeroComponentiNucleoFamiliare", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliare());
        params.put("numeroComponentiNucleoFamiliareBambini", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliareBambini());
        params.put("presenzaAnimaliDomestici", Costanti.staticBeans.userLoggato.getPresenzaAnimaliDomestici());
        params.put("animaliDomestici", Costanti.staticBeans.userLoggato.getAnimaliDomestici());
        params.put("preferenzaContattoEmail", Costanti.staticBeans.userLoggato.getPreferenzaContattoEmail());
        params.put("preferenzaContattoSms", Costanti.staticBeans.userLoggato.getPreferenzaContattoSms());
        params.put("preferenzaContattoWhatsapp", Costanti.staticBeans.userLoggato.getPreferenzaContattoWhatsapp());
        params.put("preferenzaContattoPush", Costanti.staticBeans.userLoggato.getPreferenzaContattoPush());
        params.put("popupMostrato", Costanti.staticBeans.userLoggato.getPopupMostrato());
        return params;
    }

    /**
     * Profile update body: the edited personal data and three consents come from the arguments,
     * while app privacy, loyalty privacy and loyalty rules acceptance are copied from the stored
     * user, so this screen cannot change those three.
     */
    public static Map<String, Object> getBodyForUpdateProfilo(String nome, String cognome, int genere, String prefisso, String telefonoCellulare,
                                                              String codiceFiscale, String dataNascita, boolean consensoMarketingNewsletter,
                                                              boolean consensoMarketingProfilazioneApp, boolean consensoMarketingProfilazioneLoyaltyJnext) {
        Map<String, Object> params = new HashMap<>();
        params.put("nome", nome);
        params.put("cognome", cognome);
        params.put("genere", genere);
        params.put("prefisso", prefisso);
        params.put("telefonoCellulare", telefonoCellulare);
        params.put("codiceFiscale", codiceFiscale);
        params.put("dataNascita", dataNascita);
        params.put("consensoPrivacy", Costanti.staticBeans.userLoggato.getConsensoPrivacy());
        params.put("consensoMarketingNewsletter", consensoMarketingNewsletter);
        params.put("consensoMarketingProfilazioneApp", consensoMarketingProfilazioneApp);
        params.put("consensoPrivacyLoyaltyJnext", Costanti.staticBeans.userLoggato.getConsensoPrivacyLoyaltyJnext());
        params.put("accettazioneRegolamentoLoyaltyJnext", Costanti.staticBeans.userLoggato.getAccettazioneRegolamentoLoyaltyJnext());
        params.put("consensoMarketingProfilazioneLoyaltyJnext", consensoMarketingProfilazioneLoyaltyJnext);
        params.put("indirizzo", Costanti.staticBeans.userLoggato.getIndirizzo());
        params.put("comune", Costanti.staticBeans.userLoggato.getComune());
        params.put("provincia", Costanti.staticBeans.userLoggato.getProvincia());
        params.put("cap", Costanti.staticBeans.userLoggato.getCap());
        params.put("nazione", Costanti.staticBeans.userLoggato.getNazione());
        params.put("nazionalita", Costanti.staticBeans.userLoggato.getNazionalita());
        params.put("numeroComponentiNucleoFamiliare", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliare());
        params.put("numeroComponentiNucleoFamiliareBambini", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliareBambini());
        params.put("presenzaAnimaliDomestici", Costanti.staticBeans.userLoggato.getPresenzaAnimaliDomestici());
        params.put("animaliDomestici", Costanti.staticBeans.userLoggato.getAnimaliDomestici());
        params.put("preferenzaContattoEmail", Costanti.staticBeans.userLoggato.getPreferenzaContattoEmail());
        params.put("preferenzaContattoSms", Costanti.staticBeans.userLoggato.getPreferenzaContattoSms());
        params.put("preferenzaContattoWhatsapp", Costanti.staticBeans.userLoggato.getPreferenzaContattoWhatsapp());
        params.put("preferenzaContattoPush", Costanti.staticBeans.userLoggato.getPreferenzaContattoPush());
        params.put("popupMostrato", Costanti.staticBeans.userLoggato.getPopupMostrato());
        return params;
    }

    /**
     * Every field comes from the stored user. The argument only chooses whether consensoPrivacy or
     * popupMostrato is overridden, and it is never put in the map itself, so the loyalty profiling
     * key always carries the stored value.
     */
    public static Map<String, Object> getBodyFromHome(boolean consensoMarketingProfilazioneLoyaltyJnext) {
        Map<String, Object> params = new HashMap<>();
        params.put("nome", Costanti.staticBeans.userLoggato.getNome());
        params.put("cognome", Costanti.staticBeans.userLoggato.getCognome());
        params.put("genere", Costanti.staticBeans.userLoggato.getGenere());
        params.put("prefisso", Costanti.staticBeans.userLoggato.getPrefisso());
        params.put("telefonoCellulare", Costanti.staticBeans.userLoggato.getTelefonoCellulare());
        params.put("codiceFiscale", Costanti.staticBeans.userLoggato.getCodiceFiscale());
        params.put("dataNascita", Costanti.staticBeans.userLoggato.getDataNascita());
        params.put("consensoMarketingNewsletter", Costanti.staticBeans.userLoggato.getConsensoMarketingNewsletter());
        params.put("consensoMarketingProfilazioneApp", Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneApp());
        params.put("consensoPrivacyLoyaltyJnext", Costanti.staticBeans.userLoggato.getConsensoPrivacyLoyaltyJnext());
        params.put("accettazioneRegolamentoLoyaltyJnext", Costanti.staticBeans.userLoggato.getAccettazioneRegolamentoLoyaltyJnext());
        params.put("consensoMarketingProfilazioneLoyaltyJnext", Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneLoyaltyJnext());
        params.put("indirizzo", Costanti.staticBeans.userLoggato.getIndirizzo());
        params.put("comune", Costanti.staticBeans.userLoggato.getComune());
        params.put("provincia", Costanti.staticBeans.userLoggato.getProvincia());
        params.put("cap", Costanti.staticBeans.userLoggato.getCap());
        params.put("nazione", Costanti.staticBeans.userLoggato.getNazione());
        params.put("nazionalita", Costanti.staticBeans.userLoggato.getNazionalita());
        params.put("numeroComponentiNucleoFamiliare", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliare());
        params.put("numeroComponentiNucleoFamiliareBambini", Costanti.staticBeans.userLoggato.getNumeroComponentiNucleoFamiliareBambini());
        params.put("presenzaAnimaliDomestici", Costanti.staticBeans.userLoggato.getPresenzaAnimaliDomestici());
        params.put("animaliDomestici", Costanti.staticBeans.userLoggato.getAnimaliDomestici());
        params.put("preferenzaContattoEmail", Costanti.staticBeans.userLoggato.getPreferenzaContattoEmail());
        params.put("preferenzaContattoSms", Costanti.staticBeans.userLoggato.getPreferenzaContattoSms());
        params.put("preferenzaContattoWhatsapp", Costanti.staticBeans.userLoggato.getPreferenzaContattoWhatsapp());
        params.put("preferenzaContattoPush", Costanti.staticBeans.userLoggato.getPreferenzaContattoPush());
        // Take a stored user with consensoPrivacy false and popupMostrato false: passing true
        // sends consensoPrivacy true and popupMostrato false, while passing false sends
        // consensoPrivacy false and popupMostrato true.
        if (!consensoMarketingProfilazioneLoyaltyJnext) {
            params.put("popupMostrato", true);
            params.put("consensoPrivacy", Costanti.staticBeans.userLoggato.getConsensoPrivacy());
        } else {
            params.put("consensoPrivacy", true);
            params.put("popupMostrato", Costanti.staticBeans.userLoggato.getPopupMostrato());
        }
        return params;
    }

    /**
     * Body for the other-information section: identity and most consents come from the stored
     * user, while loyalty profiling consent, address, household counts, pets and contact
     * preferences come from the screen's binding and the two pet arguments.
     */
    public static Map<String, Object> getBodyForUpdateProfiloAltreInformazioni(LayoutAltreProfiloBinding layoutAltreProfiloBinding, int presenzaAnimaliDomestici, int animaliDomestici) {
        Map<String, Object> params = new HashMap<>();
        params.put("nome", Costanti.staticBeans.userLoggato.getNome());
        params.put("cognome", Costanti.staticBeans.userLoggato.getCognome());
        params.put("genere", Costanti.staticBeans.userLoggato.getGenere());
        params.put("prefisso", Costanti.staticBeans.userLoggato.getPrefisso());
        params.put("telefonoCellulare", Costanti.staticBeans.userLoggato.getTelefonoCellulare());
        params.put("codiceFiscale", Costanti.staticBeans.userLoggato.getCodiceFiscale());
        params.put("dataNascita", Costanti.staticBeans.userLoggato.getDataNascita());
        params.put("consensoPrivacy", Costanti.staticBeans.userLoggato.getConsensoPrivacy());
        params.put("consensoMarketingNewsletter", Costanti.staticBeans.userLoggato.getConsensoMarketingNewsletter());
        params.put("consensoMarketingProfilazioneApp", Costanti.staticBeans.userLoggato.getConsensoMarketingProfilazioneApp());
        params.put("consensoPrivacyLoyaltyJnext", Costanti.staticBeans.userLoggato.getConsensoPrivacyLoyaltyJnext());
        params.put("accettazioneRegolamentoLoyaltyJnext", Costanti.staticBeans.userLoggato.getAccettazioneRegolamentoLoyaltyJnext());
        // Only the loyalty profiling consent can be edited here, and it is read from checkBox6;
        // the other five consents are copied unchanged.
        params.put("consensoMarketingProfilazioneLoyaltyJnext", layoutAltreProfiloBinding.checkBox6.isChecked());
        // Text fields are sent exactly as typed, without trimming, so an empty field sends an
        // empty string instead of keeping the stored value.
        params.put("indirizzo", layoutAltreProfiloBinding.inputIndirizzo.getText().toString());
        params.put("comune", layoutAltreProfiloBinding.inputComune.getText().toString());
        params.put("provincia", layoutAltreProfiloBinding.inputProvincia.getText().toString());
        params.put("cap", layoutAltreProfiloBinding.inputCap.getText().toString());
        params.put("nazione", layoutAltreProfiloBinding.inputNazione.getText().toString());
        params.put("nazionalita", layoutAltreProfiloBinding.inputNazionalita.getText().toString());
        // The household counts are read from the valueFamily and valueBaby text views, so they go
        // out as strings, while the other builders send whatever type the user getters return.
        params.put("numeroComponentiNucleoFamiliare", layoutAltreProfiloBinding.valueFamily.getText().toString());
        params.put("numeroComponentiNucleoFamiliareBambini", layoutAltreProfiloBinding.valueBaby.getText().toString());
        // The int flag becomes a boolean: 1 gives true and any other value, such as 0 or 2, gives
        // false; animaliDomestici is sent as the int passed in.
        params.put("presenzaAnimaliDomestici", presenzaAnimaliDomestici == 1);
        params.put("animaliDomestici", animaliDomestici);
        // The four contact preferences are the switches' checked states at the moment of the call.
        params.put("preferenzaContattoEmail", layoutAltreProfiloBinding.swEmail.isChecked());
        params.put("preferenzaContattoSms", layoutAltreProfiloBinding.SMS.isChecked());
        params.put("preferenzaContattoWhatsapp", layoutAltreProfiloBinding.Whatsapp.isChecked());
        params.put("preferenzaContattoPush", layoutAltreProfiloBinding.Notifiche.isChecked());
        params.put("popupMostrato", Costanti.staticBeans.userLoggato.getPopupMostrato());
        return params;
    }

    /**
     * The current password travels in the body together with the new one; the header map sent with
     * it is chosen by the caller.
     */
    public static Map<String, Object> getBodyForAggiornaPassword(String currentPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPassword", currentPassword);
        params.put("newPassword", newPassword);
        return params;
    }

    /**
     * Login body holding only the two credentials as passed in, with no trimming or case change.
     */
    public static Map<String, Object> getBodyForLogin(String email, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }

    /**
     * The store id goes under the lowercase key storeid as a string, with no conversion to a
     * number.
     */
    public static Map<String, Object> getBodyForStoreFavourite(String idStore) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeid", idStore);
        return params;
    }

}
