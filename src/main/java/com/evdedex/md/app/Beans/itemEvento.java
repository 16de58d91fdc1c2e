/*
 * Holds a published item's title, publication date, description, home value, image and link, all
 * as Strings and readable through getters. The class is Serializable.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

public class itemEvento implements Serializable {
    private String title;
    private String dataPubblicazione;
    private String descrizione;
    private String home;
    private String immagine;
    private String link;


    public String getDataPubblicazione() {
        return dataPubblicazione;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public String getHome() {
        return home;
    }

    public String getImmagine() {
        return immagine;
    }

    public String getLink() {
        return link;
    }

    /**
     * The getter name differs from the field: getTitolo returns title, so any tool that reads
     * properties by accessor name sees "titolo" rather than "title".
     */
    public String getTitolo() {
        return title;
    }


    public void setDataPubblicazione(String dataPubblicazione) {
    }

    public void setDescrizione(String descrizione) {
    }

    public void setImmagine(String immagine) {
    }

    public void setLink(String link) {
    }


    public void setTitolo(String title) {
        this.title = title;
    }
}
