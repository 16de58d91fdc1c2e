/*
 * Collects registration form input: name, surname, gender, birth date, phone prefix and number,
 * codice fiscale, email, password and six boolean checkboxes, three of them marked Loyalty. Every
 * string starts as "" and every flag as false, so getters return non-null values unless a setter
 * stored null. It is Serializable, so a partly filled form can be passed between screens in a
 * Bundle. getGenere and getGenereType turn the stored gender text into a cleaned string and a
 * numeric code.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

public class NewUserRegistrazione implements Serializable {

    private String Nome="";
    private String Cognome="";
    private String Genere="";
    private String DataNascita="";
    /**
     * Stored apart from the number, and the two are not joined here.
     */
    private String prefisso = "";
    private String NumeroDiTelefono="";
    private String CodiceFiscale="";
    private String Email="";
    private String Password="";
    /**
     * The six checkbox flags are independent, and nothing here checks them against each other.
     */
    private boolean CheckBox1=false;
    private boolean CheckBox2=false;
    private boolean CheckBox3=false;
    private boolean CheckBox4Loyalty=false;
    private boolean CheckBox5Loyalty=false;
    private boolean CheckBox6Loyalty=false;

    /**
     * The literal "Genere" counts as no choice and comes back as "". Any other text passes through
     * unchanged.
     */
    public String getGenere() {
        if(Genere.equals("Genere"))
            return "";
        else
            return Genere;
    }

    /**
     * Matching is exact and case-sensitive: "Maschio" gives 1 and "Femmina" gives 2. Null, "",
     * "Genere", "maschio" or anything else gives 0.
     */
    public int getGenereType() {
        if(Genere==null || Genere.isEmpty())
            return 0;
        else if(Genere.equals("Maschio")){
            return 1;
        } else if(Genere.equals("Femmina")) {
            return 2;
        }
       else
            return 0;
    }

    public String getCodiceFiscale() {
        return CodiceFiscale;
    }

    public String getCognome() {
        return Cognome;
    }

    public String getDataNascita() {
        return DataNascita;
    }

    public String getEmail() {
        return Email;
    }

    public String getNome() {
        return Nome;
    }

    public String getNumeroDiTelefono() {
        return NumeroDiTelefono;
    }

    public String getPassword() {
        return Password;
    }

    public String getPrefisso() {
        return prefisso;
    }

    public boolean isCheckBox1() {
        return CheckBox1;
    }

    public boolean isCheckBox2() {
        return CheckBox2;
    }

    public boolean isCheckBox3() {
        return CheckBox3;
    }

    public boolean isCheckBox4Loyalty() {
        return CheckBox4Loyalty;
    }

    public boolean isCheckBox5Loyalty() {
        return CheckBox5Loyalty;
    }

    public boolean isCheckBox6Loyalty() {
        return CheckBox6Loyalty;
    }

    public void setCheckBox1(boolean checkBox1) {
        CheckBox1 = checkBox1;
    }

    public void setCheckBox2(boolean checkBox2) {
        CheckBox2 = checkBox2;
    }

    public void setCheckBox3(boolean checkBox3) {
        CheckBox3 = checkBox3;
    }

    public void setCheckBox4Loyalty(boolean checkBox4Loyalty) {
        CheckBox4Loyalty = checkBox4Loyalty;
    }

    public void setCheckBox5Loyalty(boolean checkBox5Loyalty) {
        CheckBox5Loyalty = checkBox5Loyalty;
    }

    public void setCheckBox6Loyalty(boolean checkBox6Loyalty) {
        CheckBox6Loyalty = checkBox6Loyalty;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        CodiceFiscale = codiceFiscale;
    }

    public void setCognome(String cognome) {
        Cognome = cognome;
    }

    public void setDataNascita(String dataNascita) {
        DataNascita = dataNascita;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGenere(String genere) {
        Genere = genere;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public void setNumeroDiTelefono(String numeroDiTelefono) {
        NumeroDiTelefono = numeroDiTelefono;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPrefisso(String prefisso) {
        this.prefisso = prefisso;
    }
}
