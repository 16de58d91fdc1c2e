/*
 * Holds one user profile that Gson fills from JSON, with each field bound to the key named in its
 * @SerializedName, and exposes it through plain getters and setters. A few getters replace null
 * with a default: gender becomes 0, and the loyalty card number and privacy consent date become
 * the empty string. The derived checks below rely on those defaults rather than testing for null
 * themselves. notHaveLoyalty and loyaltyPending judge loyalty enrolment from the two loyalty flags
 * plus the codice fiscale and card number, notHaveAllFields judges whether the address and pet
 * data are complete, and getPv_Preferito picks the preferred store id. Two methods reach shared
 * static state in Costanti.staticBeans: notHaveLoyalty reads userLoggato, and
 * getIdcustomerForFirebase resets the analytics data held there.
 */
package com.evdedex.md.app.Beans;

import com.evdedex.md.utility.Costanti;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class itemUtente {
    @Expose
    @SerializedName("Abilitazioni")
    private itemAbilitazioniUtente abilitazioni;
    @Expose
    @SerializedName("accettazioneRegolamentoLoyaltyJnext")
    private Boolean accettazioneRegolamentoLoyaltyJnext;
    @Expose
    @SerializedName("animaliDomestici")
    private Integer animaliDomestici;
    @Expose
    @SerializedName("cap")
    private String cap;
    /**
     * Categorie, Gift and Store stay null when their key is absent from the JSON, since nothing
     * here initialises them; getPv_Preferito is the only method in this class that guards its list
     * against null.
     */
    @Expose
    @SerializedName("Categorie")
    private ArrayList<Categorie> categorie;
    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;
    @Expose
    @SerializedName("cognome")
    private String cognome;
    @Expose
    @SerializedName("comune")
    private String comune;
    /**
     * Consent and preference flags are boxed Booleans, so each has three states: true, false, or
     * null when the key is absent or JSON null. The derived checks in this class compare with
     * Boolean.TRUE, so null behaves like false there.
     */
    @Expose
    @SerializedName("consensoMarketingNewsletter")
    private Boolean consensoMarketingNewsletter;
    @Expose
    @SerializedName("consensoMarketingProfilazioneApp")
    private Boolean consensoMarketingProfilazioneApp;
    @Expose
    @SerializedName("consensoMarketingProfilazioneLoyaltyJnext")
    private Boolean consensoMarketingProfilazioneLoyaltyJnext;
    @Expose
    @SerializedName("consensoPrivacy")
    private Boolean consensoPrivacy;
    @Expose
    @SerializedName("consensoPrivacyLoyaltyJnext")
    private Boolean consensoPrivacyLoyaltyJnext;
    /**
     * Dates are kept as the strings received, with no parsing or format check in this class; of
     * the date getters, only getDataConsensoPrivacy swaps null for the empty string.
     */
    @Expose
    @SerializedName("dataAccettazioneRegolamentoLoyaltyJnext")
    private String dataAccettazioneRegolamentoLoyaltyJnext;
    @Expose
    @SerializedName("dataConsensoMarketingNewsletter")
    private String dataConsensoMarketingNewsletter;
    @Expose
    @SerializedName("dataConsensoMarketingProfilazioneApp")
    private String dataConsensoMarketingProfilazioneApp;
    @Expose
    @SerializedName("dataConsensoMarketingProfilazioneLoyaltyJnext")
    private String dataConsensoMarketingProfilazioneLoyaltyJnext;
    @Expose
    @SerializedName("dataConsensoPrivacy")
    private String dataConsensoPrivacy;
    @Expose
    @SerializedName("dataConsensoPrivacyLoyaltyJnext")
    private String dataConsensoPrivacyLoyaltyJnext;
    @Expose
    @SerializedName("dataIscrizioneLoyaltyJnext")
    private String dataIscrizioneLoyaltyJnext;
    @Expose
    @SerializedName("dataNascita")
    private String dataNascita;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Read through getGenere, which turns null into 0; reverseGenereType maps 1 and 2 to labels
     * and anything else to the no-answer label.
     */
    @Expose
    @SerializedName("genere")
    private Integer genere;
    @Expose
    @SerializedName("Gift")
    private ArrayList<itemGiftCardUtente> gift;
    @Expose
    @SerializedName("idcustomer")
    private String idcustomer;
    @Expose
    @SerializedName("indirizzo")
    private String indirizzo;
    /**
     * The loyalty checks read this through getLoyaltyCardNumber, which returns the empty string
     * for null, so they can call equals without a null test and treat null and empty the same.
     */
    @Expose
    @SerializedName("LoyaltyCardNumber")
    private String loyaltyCardNumber;
    @Expose
    @SerializedName("nazionalita")
    private String nazionalita;
    @Expose
    @SerializedName("nazione")
    private String nazione;
    @Expose
    @SerializedName("nome")
    private String nome;
    /**
     * Family member counts arrive and are kept as strings, not numbers.
     */
    @Expose
    @SerializedName("numeroComponentiNucleoFamiliare")
    private String numeroComponentiNucleoFamiliare;
    @Expose
    @SerializedName("numeroComponentiNucleoFamiliareBambini")
    private String numeroComponentiNucleoFamiliareBambini;
    @Expose
    @SerializedName("popupMostrato")
    private Boolean popupMostrato;
    @Expose
    @SerializedName("preferenzaContattoEmail")
    private Boolean preferenzaContattoEmail;
    @Expose
    @SerializedName("preferenzaContattoPush")
    private Boolean preferenzaContattoPush;
    @Expose
    @SerializedName("preferenzaContattoSms")
    private Boolean preferenzaContattoSms;
    @Expose
    @SerializedName("preferenzaContattoWhatsapp")
    private Boolean preferenzaContattoWhatsapp;
    @Expose
    @SerializedName("prefisso")
    private String prefisso;
    /**
     * A primitive boolean, unlike the other flags: a missing key leaves it false, so
     * notHaveAllFields then skips the pet-count rule.
     */
    @Expose
    @SerializedName("presenzaAnimaliDomestici")
    private boolean presenzaAnimaliDomestici;
    @Expose
    @SerializedName("provincia")
    private String provincia;
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;
    @Expose
    @SerializedName("refreshTokenLoyalty")
    private String refreshTokenLoyalty;
    /**
     * Only the first entry matters to getPv_Preferito, so the order of this list decides the
     * preferred store id.
     */
    @Expose
    @SerializedName("Store")
    private List<Store> store;
    @Expose
    @SerializedName("telefonoCellulare")
    private String telefonoCellulare;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("tokenLoyalty")
    private String tokenLoyalty;
    private String Pv_Preferito = "-1";


    public Integer getGenere() {
        // Null becomes 0 so callers can unbox to int, as reverseGenereType does, without a
        // NullPointerException; 0 then reads as no answer.
        return genere == null ? 0 : genere;
    }

    public String getPv_Preferito() {
        // Falls back to Pv_Preferito for a null or empty list: with no store data and no
        // setPv_Preferito call, the result is "-1".
        if (store == null) {
            return Pv_Preferito;
        } else if (store.isEmpty()) {
            return Pv_Preferito;
        } else {
            // With a list such as [store id "12", store id "40"] the result is "12"; any value
            // stored by setPv_Preferito is ignored while the list has entries.
            return store.get(0).getId();
        }
    }

    /**
     * A null consensoPrivacy counts as no consent.
     * When consent is false, every call also resets the analytics data as a side effect before
     * returning.
     */
    public String getIdcustomerForFirebase() {
        // Boolean.TRUE.equals returns false for null instead of unboxing, so a missing consent
        // takes the else branch.
        if (Boolean.TRUE.equals(getConsensoPrivacy()))
            return idcustomer;
        else {
            // The reset runs on every call made without consent, not just the first, and it
            // happens before the value is returned.
            Costanti.staticBeans.mFirebaseAnalytics.resetAnalyticsData();
            // Random does not override toString, so this is the Object form: the class name, '@'
            // and the instance's hash code in hex, a value unrelated to idcustomer.
            return new Random().toString();
        }


    }

    /**
     * Returns true whenever Costanti.staticBeans.userLoggato is null, whatever this instance
     * holds. Otherwise it reads this instance's own fields. A null flag counts as false.
     * The && chain stops at the first false, so the string checks run only when both flags
     * are true. At that point a null codice fiscale or card number counts as missing.
     */
    public boolean notHaveLoyalty() {
        itemUtente userLocal = Costanti.staticBeans.userLoggato;
        // userLocal is used only for this null test; the checks below read this instance's fields,
        // not the logged-in user's.
        if (userLocal == null) return true;
        // Example: both flags true, codice fiscale "ABC", card number null. getLoyaltyCardNumber
        // gives "", so the last test fails, the conjunction is false and the method returns true.
        return !(Boolean.TRUE.equals(consensoPrivacyLoyaltyJnext) && Boolean.TRUE.equals(accettazioneRegolamentoLoyaltyJnext) && getCodiceFiscale() != null && !getCodiceFiscale().equals("") && !getLoyaltyCardNumber().equals(""));
    }

    /**
     * A user is pending when both loyalty flags are true but the card number is still null or the
     * empty string. A null flag counts as false.
     */
    public boolean loyaltyPending() {
        // getLoyaltyCardNumber never returns null, so equals is safe here. With both flags true, a
        // card of "123" gives false and a null card gives true.
        return Boolean.TRUE.equals(consensoPrivacyLoyaltyJnext) && Boolean.TRUE.equals(accettazioneRegolamentoLoyaltyJnext) && getLoyaltyCardNumber().equals("");
    }

    /**
     * Returns true on the first null or empty address or nationality field, checked in the order
     * written. A null field is treated as missing. The pet
     * flag is tested last: a user who has pets and has not said which counts as incomplete.
     */
    public boolean notHaveAllFields() {
        // Each line tests null before isEmpty, and || stops at the first true, so isEmpty is never
        // called on null. For example, an indirizzo of "" returns true here without any later
        // field being read.
        if (getIndirizzo() == null || getIndirizzo().isEmpty()) return true;
        if (getComune() == null || getComune().isEmpty()) return true;
        if (getProvincia() == null || getProvincia().isEmpty()) return true;
        if (getCap() == null || getCap().isEmpty()) return true;
        if (getNazionalita() == null || getNazionalita().isEmpty()) return true;
        if (getNazione() == null || getNazione().isEmpty()) return true;
        // With presenzaAnimaliDomestici false, the pet count is not looked at. With it true, a
        // count of 2 passes and a null count returns true.
        if (getPresenzaAnimaliDomestici() && getAnimaliDomestici() == null) return true;
        // Reached only when all six strings are non-empty and the pet rule holds.
        return false;
    }


    public String reverseGenereType() {
        // getGenere never returns null, so this unboxing cannot throw.
        int genereInt = getGenere();
        if (genereInt == 0) return "Preferisco non rispondere";
        if (genereInt == 1) return "Maschio";
        if (genereInt == 2) return "Femmina";
        // Values other than 0, 1 and 2, such as 3 or -1, fall through to the same label as 0.
        return "Preferisco non rispondere";
    }

    public itemAbilitazioniUtente getAbilitazioni() {
        return abilitazioni;
    }

    public Boolean getAccettazioneRegolamentoLoyaltyJnext() {
        return accettazioneRegolamentoLoyaltyJnext;
    }

    public Integer getAnimaliDomestici() {
        return animaliDomestici;
    }

    public String getCap() {
        return cap;
    }

    public ArrayList<Categorie> getCategorie() {
        return categorie;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCognome() {
        return cognome;
    }

    public String getComune() {
        return comune;
    }

    public Boolean getConsensoMarketingNewsletter() {
        return consensoMarketingNewsletter;
    }

    public Boolean getConsensoMarketingProfilazioneApp() {
        return consensoMarketingProfilazioneApp;
    }

    public Boolean getConsensoMarketingProfilazioneLoyaltyJnext() {
        return consensoMarketingProfilazioneLoyaltyJnext;
    }

    public Boolean getConsensoPrivacy() {
        return consensoPrivacy;
    }

    public Boolean getConsensoPrivacyLoyaltyJnext() {
        return consensoPrivacyLoyaltyJnext;
    }

    public String getDataAccettazioneRegolamentoLoyaltyJnext() {
        return dataAccettazioneRegolamentoLoyaltyJnext;
    }

    public String getDataConsensoMarketingNewsletter() {
        return dataConsensoMarketingNewsletter;
    }

    public String getDataConsensoMarketingProfilazioneApp() {
        return dataConsensoMarketingProfilazioneApp;
    }

    public String getDataConsensoMarketingProfilazioneLoyaltyJnext() {
        return dataConsensoMarketingProfilazioneLoyaltyJnext;
    }

    public String getDataConsensoPrivacy() {
        // Null becomes the empty string, so callers can use the result as text directly; the other
        // date getters return null as stored.
        return dataConsensoPrivacy == null ? "" : dataConsensoPrivacy;
    }

    public String getDataConsensoPrivacyLoyaltyJnext() {
        return dataConsensoPrivacyLoyaltyJnext;
    }

    public String getDataIscrizioneLoyaltyJnext() {
        return dataIscrizioneLoyaltyJnext;
    }

    public String getDataNascita() {
        return dataNascita;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<itemGiftCardUtente> getGift() {
        return gift;
    }

    public String getIdcustomer() {
        return idcustomer;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public String getLoyaltyCardNumber() {
        // Null becomes the empty string; notHaveLoyalty and loyaltyPending call equals on this
        // result and depend on it never being null.
        return loyaltyCardNumber == null ? "" : loyaltyCardNumber;
    }

    public String getNazionalita() {
        return nazionalita;
    }

    public String getNazione() {
        return nazione;
    }

    public String getNome() {
        return nome;
    }

    public String getNumeroComponentiNucleoFamiliare() {
        return numeroComponentiNucleoFamiliare;
    }

    public String getNumeroComponentiNucleoFamiliareBambini() {
        return numeroComponentiNucleoFamiliareBambini;
    }

    public Boolean getPopupMostrato() {
        return popupMostrato;
    }

    public Boolean getPreferenzaContattoEmail() {
        return preferenzaContattoEmail;
    }

    public Boolean getPreferenzaContattoPush() {
        return preferenzaContattoPush;
    }

    public Boolean getPreferenzaContattoSms() {
        return preferenzaContattoSms;
    }

    public Boolean getPreferenzaContattoWhatsapp() {
        return preferenzaContattoWhatsapp;
    }

    public String getPrefisso() {
        return prefisso;
    }

    public boolean getPresenzaAnimaliDomestici() {
        return presenzaAnimaliDomestici;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenLoyalty() {
        return refreshTokenLoyalty;
    }

    public List<Store> getStore() {
        return store;
    }

    public String getTelefonoCellulare() {
        return telefonoCellulare;
    }

    public String getToken() {
        return token;
    }

    public String getTokenLoyalty() {
        return tokenLoyalty;
    }

    public void setAbilitazioni(itemAbilitazioniUtente abilitazioni) {
        this.abilitazioni = abilitazioni;
    }

    public void setAccettazioneRegolamentoLoyaltyJnext(Boolean accettazioneRegolamentoLoyaltyJnext) {
        this.accettazioneRegolamentoLoyaltyJnext = accettazioneRegolamentoLoyaltyJnext;
    }

    public void setAnimaliDomestici(Integer animaliDomestici) {
        this.animaliDomestici = animaliDomestici;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public void setCategorie(ArrayList<Categorie> categorie) {
        this.categorie = categorie;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public void setComune(String comune) {
        this.comune = comune;
    }

    public void setConsensoMarketingNewsletter(Boolean consensoMarketingNewsletter) {
        this.consensoMarketingNewsletter = consensoMarketingNewsletter;
    }

    public void setConsensoMarketingProfilazioneApp(Boolean consensoMarketingProfilazioneApp) {
        this.consensoMarketingProfilazioneApp = consensoMarketingProfilazioneApp;
    }

    public void setConsensoMarketingProfilazioneLoyaltyJnext(Boolean consensoMarketingProfilazioneLoyaltyJnext) {
        this.consensoMarketingProfilazioneLoyaltyJnext = consensoMarketingProfilazioneLoyaltyJnext;
    }

    public void setConsensoPrivacy(Boolean consensoPrivacy) {
        this.consensoPrivacy = consensoPrivacy;
    }

    public void setConsensoPrivacyLoyaltyJnext(Boolean consensoPrivacyLoyaltyJnext) {
        this.consensoPrivacyLoyaltyJnext = consensoPrivacyLoyaltyJnext;
    }

    public void setDataAccettazioneRegolamentoLoyaltyJnext(String dataAccettazioneRegolamentoLoyaltyJnext) {
        this.dataAccettazioneRegolamentoLoyaltyJnext = dataAccettazioneRegolamentoLoyaltyJnext;
    }

    public void setDataConsensoMarketingNewsletter(String dataConsensoMarketingNewsletter) {
        this.dataConsensoMarketingNewsletter = dataConsensoMarketingNewsletter;
    }

    public void setDataConsensoMarketingProfilazioneApp(String dataConsensoMarketingProfilazioneApp) {
        this.dataConsensoMarketingProfilazioneApp = dataConsensoMarketingProfilazioneApp;
    }

    public void setDataConsensoMarketingProfilazioneLoyaltyJnext(String dataConsensoMarketingProfilazioneLoyaltyJnext) {
        this.dataConsensoMarketingProfilazioneLoyaltyJnext = dataConsensoMarketingProfilazioneLoyaltyJnext;
    }

    public void setDataConsensoPrivacy(String dataConsensoPrivacy) {
        this.dataConsensoPrivacy = dataConsensoPrivacy;
    }

    public void setDataConsensoPrivacyLoyaltyJnext(String dataConsensoPrivacyLoyaltyJnext) {
        this.dataConsensoPrivacyLoyaltyJnext = dataConsensoPrivacyLoyaltyJnext;
    }

    public void setDataIscrizioneLoyaltyJnext(String dataIscrizioneLoyaltyJnext) {
        this.dataIscrizioneLoyaltyJnext = dataIscrizioneLoyaltyJnext;
    }

    public void setDataNascita(String dataNascita) {
        this.dataNascita = dataNascita;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Null may be stored; getGenere still reports it as 0.
     */
    public void setGenere(Integer genere) {
        this.genere = genere;
    }

    public void setGift(ArrayList<itemGiftCardUtente> gift) {
        this.gift = gift;
    }

    public void setIdcustomer(String idcustomer) {
        this.idcustomer = idcustomer;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    /**
     * Storing null or "" reads back as "" through getLoyaltyCardNumber, so the loyalty checks
     * treat both as no card.
     */
    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    public void setNazionalita(String nazionalita) {
        this.nazionalita = nazionalita;
    }

    public void setNazione(String nazione) {
        this.nazione = nazione;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNumeroComponentiNucleoFamiliare(String numeroComponentiNucleoFamiliare) {
        this.numeroComponentiNucleoFamiliare = numeroComponentiNucleoFamiliare;
    }

    public void setNumeroComponentiNucleoFamiliareBambini(String numeroComponentiNucleoFamiliareBambini) {
        this.numeroComponentiNucleoFamiliareBambini = numeroComponentiNucleoFamiliareBambini;
    }

    public void setPopupMostrato(Boolean popupMostrato) {
        this.popupMostrato = popupMostrato;
    }

    public void setPreferenzaContattoEmail(Boolean preferenzaContattoEmail) {
        this.preferenzaContattoEmail = preferenzaContattoEmail;
    }

    public void setPreferenzaContattoPush(Boolean preferenzaContattoPush) {
        this.preferenzaContattoPush = preferenzaContattoPush;
    }

    public void setPreferenzaContattoSms(Boolean preferenzaContattoSms) {
        this.preferenzaContattoSms = preferenzaContattoSms;
    }

    public void setPreferenzaContattoWhatsapp(Boolean preferenzaContattoWhatsapp) {
        this.preferenzaContattoWhatsapp = preferenzaContattoWhatsapp;
    }

    public void setPrefisso(String prefisso) {
        this.prefisso = prefisso;
    }

    public void setPresenzaAnimaliDomestici(boolean presenzaAnimaliDomestici) {
        this.presenzaAnimaliDomestici = presenzaAnimaliDomestici;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setPv_Preferito(String pv_Preferito) {
        // Sets the fallback only: getPv_Preferito returns it just while store is null or empty, so
        // once a store list with entries arrives, this value is shadowed.
        this.Pv_Preferito = pv_Preferito;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenLoyalty(String refreshTokenLoyalty) {
        this.refreshTokenLoyalty = refreshTokenLoyalty;
    }

    /**
     * Replacing the list changes what getPv_Preferito returns, since it reads the first entry on
     * each call.
     */
    public void setStore(List<Store> store) {
        this.store = store;
    }

    public void setTelefonoCellulare(String telefonoCellulare) {
        this.telefonoCellulare = telefonoCellulare;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenLoyalty(String tokenLoyalty) {
        this.tokenLoyalty = tokenLoyalty;
    }
}
