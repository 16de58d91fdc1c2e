/*
 * Holds one store parsed from a JSON object: names, coordinates kept as text, location labels,
 * opening hours, phone, the first attached flyer and the list of services. Every field is fixed at
 * construction except distance.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class itemPuntoVendita
  implements Serializable
{
  private String Telefono;
  private ArrayList<itemServiziPuntoVendita> Servizi;
  private itemVolantinoPuntoVendita Volantino;
  private String affiliato;
  private String codice;
  private String comune_desc;
  private double distance;
  private String descrizione;
  private String idPv;
  private String idPvNewTarget;
  private String latitude;
  private String longitudine;
  private String nome;
  private String orari;
  private String orariTemporanei;
  private String pr_desc;
  private int pr_id;
  private String regione_desc;
  private int regione_id;
  
  public itemPuntoVendita(JSONObject object)
  {
    this.nome = object.optString("nome");
    this.latitude = object.optString("latitudine");
    this.longitudine = object.optString("longitudine");
    this.descrizione = object.optString("descrizione");
    // idPv and codice are both read from the "codice" key, while idPvNewTarget comes from the JSON
    // "idPv" key, so getIdPv and getCodice always return the same value.
    this.idPv = object.optString("codice");
    this.idPvNewTarget = object.optString("idPv");
    this.codice = object.optString("codice");
    this.comune_desc = object.optString("comune_desc");
    this.pr_id = object.optInt("pr_id");
    this.pr_desc = object.optString("pr_desc");
    this.regione_id = object.optInt("regione_id");
    this.regione_desc = object.optString("regione_desc");
    this.orari = object.optString("orari");
    this.orariTemporanei = object.optString("orari_temporanei_speciali");
    this.affiliato = object.optString("affiliato");
    this.Telefono = object.optString("recapitoTelefonico");
    // Either array may be absent; optJSONArray then returns null and the checks below skip it.
    JSONArray volantini = object.optJSONArray("volantino");
    JSONArray servizi = object.optJSONArray("servizi");
    // The services list is created before the checks, so getServizi never returns null, only an
    // empty list when the JSON has no services.
    this.Servizi = new ArrayList<>();
    int i;
    // Only the first flyer of the list is kept
    if ((volantini != null) && (volantini.length() > 0)) {
      // When the array is missing or empty, Volantino stays null, so callers of getVolantino must
      // check for it.
      this.Volantino = new itemVolantinoPuntoVendita(volantini.optJSONObject(0));
    }
    if ((servizi != null) && (servizi.length() > 0))
    {
      i = 0;
      while (i < servizi.length())
      {
        // Entries that are not JSON objects come back null and are skipped. Each kept entry goes
        // to itemServiziPuntoVendita, which throws NumberFormatException when its "idServizio" is
        // missing or not an integer, and that aborts this whole constructor.
        JSONObject servizio = servizi.optJSONObject(i);
        if (servizio != null) {
          this.Servizi.add(new itemServiziPuntoVendita(servizio));
        }
        i += 1;
      }
    }
    this.distance = 0.0D;
  }
  
  public String getAffiliato()
  {
    return this.affiliato;
  }
  
  public String getCodice()
  {
    return this.codice;
  }
  
  public String getComune_desc()
  {
    return this.comune_desc;
  }
  
  public String getDescrizione()
  {
    return this.descrizione;
  }
  
  public double getDistance()
  {
    return this.distance;
  }
  
  public String getIdPv()
  {
    return this.idPv;
  }
  
  public String getIdPvNewTarget()
  {
    return this.idPvNewTarget;
  }
  
  public String getLatitude()
  {
    return this.latitude;
  }
  
  public String getLongitudine()
  {
    return this.longitudine;
  }
  
  public String getNome()
  {
    return this.nome;
  }
  
  public String getOrari()
  {
    return this.orari;
  }
  
  public String getOrariTemporanei()
  {
    return this.orariTemporanei;
  }
  
  public String getPr_desc()
  {
    return this.pr_desc;
  }
  
  public int getPr_id()
  {
    return this.pr_id;
  }
  
  public String getRegione_desc()
  {
    return this.regione_desc;
  }
  
  public int getRegione_id()
  {
    return this.regione_id;
  }
  
  public ArrayList<itemServiziPuntoVendita> getServizi()
  {
    return this.Servizi;
  }
  
  public String getTelefono()
  {
    return this.Telefono;
  }
  
  public itemVolantinoPuntoVendita getVolantino()
  {
    return this.Volantino;
  }
  
  /**
   * The only setter; the constructor sets distance to 0.0, so a store reports zero until this is
   * called.
   */
  public void setDistance(double distance)
  {
    this.distance = distance;
  }
}
