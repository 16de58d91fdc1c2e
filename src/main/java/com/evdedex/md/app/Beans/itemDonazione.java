/*
 * Holds one donation record as Gson fills it. Every field is a String bound to a JSON key by
 * @SerializedName, covering the donation and its amount and currency, the association name, the
 * shop, operator and till codes, a lock timestamp and the linked transaction. Natural ordering
 * comes from compareTo, which sorts by the lock timestamp with the latest first. Amounts and dates
 * stay as text, so callers parse them before doing arithmetic or date work.
 */
package com.evdedex.md.app.Beans;

import com.evdedex.md.utility.Engine;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class itemDonazione implements Comparable<itemDonazione> {
    @SerializedName("Goodify_donationId")
    @Expose
    private String goodifyDonationId;
    @SerializedName("Goodify_donation")
    @Expose
    private String goodifyDonation;
    @SerializedName("Goodify_donatedAmount")
    @Expose
    private String goodifyDonatedAmount;
    @SerializedName("Goodify_donatedValuta")
    @Expose
    private String goodifyDonatedValuta;
    @SerializedName("Goodify_date_donation")
    @Expose
    private String goodifyDateDonation;
    @SerializedName("Goodify_associationName")
    @Expose
    private String goodifyAssociationName;
    @SerializedName("Goodify_UrldonationId")
    @Expose
    private String goodifyUrldonationId;
    /**
     * These keys use snake case, unlike the prefixed keys above. Each annotation must match the
     * incoming key exactly, case included, or the field stays null.
     */
    @SerializedName("codice_operatore")
    @Expose
    private String codiceOperatore;
    @SerializedName("codice_negozio")
    @Expose
    private String codiceNegozio;
    @SerializedName("id_cassa")
    @Expose
    private String idCassa;
    @SerializedName("date_qrlocked_locked")
    @Expose
    private String dateQrlockedLocked;
    @SerializedName("intLockedVerify")
    @Expose
    private String intLockedVerify;
    @SerializedName("id_transazione")
    @Expose
    private String idTransazione;
    @SerializedName("data_transazione")
    @Expose
    private String dataTransazione;
    /**
     * Gson stores a JSON number arriving here as its string form, so 12.5 becomes "12.5" and a
     * caller must parse it before adding it to anything.
     */
    @SerializedName("importo_speso")
    @Expose
    private String importoSpeso;


    /**
     * Both lock timestamps are parsed with the same pattern through Engine.getCalendar on every
     * comparison, so a sort parses each item's date many times. The pattern string is passed
     * exactly as written.
     */
    @Override
    public int compareTo(itemDonazione o) {
        Calendar data1 = Engine.getCalendar(this.getDateQrlockedLocked(), "dd/MM/yyy HH:mm:ss");
        Calendar data2 = Engine.getCalendar(o.getDateQrlockedLocked(), "dd/MM/yyy HH:mm:ss");
        // The operands are reversed, with the other item's date compared to this one. If this is
        // at 10:00 and o at 09:00 on the same day, the result is negative, so this sorts first.
        return data2.compareTo(data1);
    }

    /**
     * Accessors do no parsing or validation. The setters store any text, including null.
     */
    public String getCodiceNegozio() {
        return codiceNegozio;
    }

    public String getCodiceOperatore() {
        return codiceOperatore;
    }

    public String getDataTransazione() {
        return dataTransazione;
    }

    public String getDateQrlockedLocked() {
        return dateQrlockedLocked;
    }

    public String getGoodifyAssociationName() {
        return goodifyAssociationName;
    }

    public String getGoodifyDateDonation() {
        return goodifyDateDonation;
    }

    public String getGoodifyDonatedAmount() {
        return goodifyDonatedAmount;
    }

    public String getGoodifyDonatedValuta() {
        return goodifyDonatedValuta;
    }

    public String getGoodifyDonation() {
        return goodifyDonation;
    }

    public String getGoodifyDonationId() {
        return goodifyDonationId;
    }

    public String getGoodifyUrldonationId() {
        return goodifyUrldonationId;
    }

    public String getIdCassa() {
        return idCassa;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public String getImportoSpeso() {
        return importoSpeso;
    }

    public String getIntLockedVerify() {
        return intLockedVerify;
    }

    public void setCodiceNegozio(String codiceNegozio) {
        this.codiceNegozio = codiceNegozio;
    }

    public void setCodiceOperatore(String codiceOperatore) {
        this.codiceOperatore = codiceOperatore;
    }

    public void setDataTransazione(String dataTransazione) {
        this.dataTransazione = dataTransazione;
    }

    public void setDateQrlockedLocked(String dateQrlockedLocked) {
        this.dateQrlockedLocked = dateQrlockedLocked;
    }

    public void setGoodifyAssociationName(String goodifyAssociationName) {
        this.goodifyAssociationName = goodifyAssociationName;
    }

    public void setGoodifyDateDonation(String goodifyDateDonation) {
        this.goodifyDateDonation = goodifyDateDonation;
    }

    public void setGoodifyDonatedAmount(String goodifyDonatedAmount) {
        this.goodifyDonatedAmount = goodifyDonatedAmount;
    }

    public void setGoodifyDonatedValuta(String goodifyDonatedValuta) {
        this.goodifyDonatedValuta = goodifyDonatedValuta;
    }

    public void setGoodifyDonation(String goodifyDonation) {
        this.goodifyDonation = goodifyDonation;
    }

    public void setGoodifyDonationId(String goodifyDonationId) {
        this.goodifyDonationId = goodifyDonationId;
    }

    public void setGoodifyUrldonationId(String goodifyUrldonationId) {
        this.goodifyUrldonationId = goodifyUrldonationId;
    }

    public void setIdCassa(String idCassa) {
        this.idCassa = idCassa;
    }

    public void setIdTransazione(String idTransazione) {
        this.idTransazione = idTransazione;
    }

    public void setImportoSpeso(String importoSpeso) {
        this.importoSpeso = importoSpeso;
    }

    public void setIntLockedVerify(String intLockedVerify) {
        this.intLockedVerify = intLockedVerify;
    }
}
