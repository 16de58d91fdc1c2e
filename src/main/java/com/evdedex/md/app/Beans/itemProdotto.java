/*
 * Holds one product record, built from a bare name, from a JSON object or from an Android Parcel,
 * and then read or changed through plain getters and setters. The JSON path fills text fields,
 * prices and two integer flags, and turns the nested "categoria", "gruppo", "settore" and
 * "famiglia" objects into itemCategorie and itemGruppo instances. The Parcel path restores only
 * scalar fields, so the nested objects come back null. Because the class is Serializable, Java
 * serialization also needs every non-null referenced object to be serializable.
 */
package com.evdedex.md.app.Beans;

import android.os.Parcel;

import java.io.Serializable;

import org.json.JSONObject;

public class itemProdotto
  implements Serializable
{
  private String brand;
  private itemCategorie categoria;
  private String dataFineValidita;
  private String dataInizioValidita;
  private String ean;
  private itemGruppo famiglia;
  private String gdoId;
  private itemGruppo gruppo;
  private String image;
  private String imageThumb;
  private String ingredientsImage;
  private String nome;
  private String nutritionalImage;
  private double prezzo;
  private int prodottoTrovato;
  private double scontato;
  private String selling;
  private itemGruppo settore;
  private String tipe;
  private String um;
  private double umPrice;
  private String unitaVenditaValore;
  private String unitaVentitaTipo;
  private int volantino;
  
  /**
   * Starts most text fields at an empty string and every number at zero, so those getters return
   * "" or 0 rather than null; selling, unitaVentitaTipo, tipe and the four nested group objects
   * stay null.
   */
  public itemProdotto(String nome)
  {
    this.nome = nome;
    this.brand = "";
    this.ean = "";
    this.gdoId = "";
    this.imageThumb = "";
    this.image = "";
    this.ingredientsImage = "";
    this.nutritionalImage = "";
    this.prezzo = 0.0D;
    this.scontato = 0.0D;
    this.volantino = 0;
    this.prodottoTrovato = 0;
    this.umPrice = 0.0D;
    this.um = "";
    this.unitaVenditaValore = "";
    this.categoria = null;
    this.gruppo = null;
    this.settore = null;
    this.famiglia = null;
    this.dataInizioValidita = "";
    this.dataFineValidita = "";
  }
  
  /**
   * Missing string keys read as empty strings and missing integer keys as 0 through the opt
   * accessors, so a sparse object does not throw. prezzo is read without a fallback, so a missing
   * or non-numeric value gives NaN, while scontato and umPrice default to 0.0.
   */
  public itemProdotto(JSONObject object)
  {
    this.nome = object.optString("nome");
    this.ean = object.optString("ean");
    this.gdoId = object.optString("gdoId");
    this.brand = object.optString("brand");
    this.imageThumb = object.optString("imageThumb");
    this.image = object.optString("image");
    this.ingredientsImage = object.optString("ingredientsImage");
    this.nutritionalImage = object.optString("nutritionalImage");
    this.prezzo = object.optDouble("prezzo");
    // For example {"scontato": 0, "sconto": 2.5} ends with 2.5, and an object with neither key
    // ends with 0.0.
    this.scontato = object.optDouble("scontato", 0.0D);
    // Falls back to the "sconto" key when "scontato" is missing or zero
    if (this.scontato == 0.0D) {
      this.scontato = object.optDouble("sconto", 0.0D);
    }
    this.volantino = object.optInt("volantino");
    this.um = object.optString("um");
    this.selling = object.optString("selling");
    this.umPrice = object.optDouble("umPrice", 0.0D);
    this.unitaVentitaTipo = object.optString("unitaVentitaTipo");
    this.unitaVenditaValore = object.optString("unitaVenditaValore");
    this.prodottoTrovato = object.optInt("prodottoTrovato", 0);
    // Each nested object is built only when its key holds a JSON object; otherwise the field keeps
    // its default null, so getCategoria, getGruppo, getSettore and getFamiglia can return null.
    if (object.optJSONObject("categoria") != null) {
      this.categoria = new itemCategorie(object.optJSONObject("categoria"));
    }
    if (object.optJSONObject("gruppo") != null) {
      this.gruppo = new itemGruppo(object.optJSONObject("gruppo"));
    }
    if (object.optJSONObject("settore") != null) {
      this.settore = new itemGruppo(object.optJSONObject("settore"));
    }
    if (object.optJSONObject("famiglia") != null) {
      this.famiglia = new itemGruppo(object.optJSONObject("famiglia"));
    }
    // Both dates are set to empty strings first so they are never null, even when "validita" is
    // absent; inside it, a missing "dataInizio" or "dataFine" also reads as empty.
    this.dataFineValidita = "";
    this.dataInizioValidita = "";
    JSONObject validita = object.optJSONObject("validita");
    if (validita != null)
    {
      this.dataInizioValidita = validita.optString("dataInizio");
      this.dataFineValidita = validita.optString("dataFine");
    }
  }
  
  /**
   * Reads values in a fixed order: ten strings, three doubles, one int, two strings, one int and
   * two strings. The parcel must be written in exactly this order and with these types, or every
   * later field shifts. categoria, gruppo, settore, famiglia and tipe are not read and stay null.
   */
  protected itemProdotto(Parcel parcel)
  {
    this.nome = parcel.readString();
    this.ean = parcel.readString();
    this.gdoId = parcel.readString();
    this.brand = parcel.readString();
    this.selling = parcel.readString();
    this.imageThumb = parcel.readString();
    this.image = parcel.readString();
    this.ingredientsImage = parcel.readString();
    this.nutritionalImage = parcel.readString();
    this.um = parcel.readString();
    this.prezzo = parcel.readDouble();
    this.scontato = parcel.readDouble();
    this.umPrice = parcel.readDouble();
    this.volantino = parcel.readInt();
    this.unitaVentitaTipo = parcel.readString();
    this.unitaVenditaValore = parcel.readString();
    this.prodottoTrovato = parcel.readInt();
    this.dataInizioValidita = parcel.readString();
    this.dataFineValidita = parcel.readString();
  }
  
  public String getBrand()
  {
    return this.brand;
  }
  
  public itemCategorie getCategoria()
  {
    return this.categoria;
  }
  
  public String getDataFineValidita()
  {
    return this.dataFineValidita;
  }
  
  public String getDataInizioValidita()
  {
    return this.dataInizioValidita;
  }
  
  public String getEan()
  {
    return this.ean;
  }
  
  public itemGruppo getFamiglia()
  {
    return this.famiglia;
  }
  
  public String getGdoId()
  {
    return this.gdoId;
  }
  
  public itemGruppo getGruppo()
  {
    return this.gruppo;
  }
  
  public String getImage()
  {
    return this.image;
  }
  
  public String getImageThumb()
  {
    return this.imageThumb;
  }
  
  public String getIngredientsImage()
  {
    return this.ingredientsImage;
  }
  
  public String getNome()
  {
    return this.nome;
  }
  
  public String getNutritionalImage()
  {
    return this.nutritionalImage;
  }
  
  /**
   * May return NaN for a product built from JSON without a numeric "prezzo".
   */
  public double getPrezzo()
  {
    return this.prezzo;
  }
  
  public int getProdottoTrovato()
  {
    // Returns 0 when the JSON has no "prodottoTrovato" key or the object came from the name
    // constructor.
    return this.prodottoTrovato;
  }
  
  public double getScontato()
  {
    return this.scontato;
  }
  
  public String getSelling()
  {
    return this.selling;
  }
  
  public itemGruppo getSettore()
  {
    return this.settore;
  }
  
  /**
   * Only setTipe assigns this field, so it returns null until that is called.
   */
  public String getTipe()
  {
    return this.tipe;
  }
  
  public String getUm()
  {
    return this.um;
  }
  
  public double getUmPrice()
  {
    return this.umPrice;
  }
  
  public String getUnitaVenditaValore()
  {
    return this.unitaVenditaValore;
  }
  
  public String getUnitaVentitaTipo()
  {
    return this.unitaVentitaTipo;
  }
  
  public int getVolantino()
  {
    return this.volantino;
  }
  
  public void setBrand(String brand)
  {
    this.brand = brand;
  }
  
  public void setCategoria(itemCategorie categoria)
  {
    this.categoria = categoria;
  }
  
  public void setDataFineValidita(String dataFineValidita)
  {
    this.dataFineValidita = dataFineValidita;
  }
  
  public void setDataInizioValidita(String dataInizioValidita)
  {
    this.dataInizioValidita = dataInizioValidita;
  }
  
  public void setEan(String ean)
  {
    this.ean = ean;
  }
  
  public void setFamiglia(itemGruppo famiglia)
  {
    this.famiglia = famiglia;
  }
  
  public void setGdoId(String gdoId)
  {
    this.gdoId = gdoId;
  }
  
  public void setGruppo(itemGruppo gruppo)
  {
    this.gruppo = gruppo;
  }
  
  public void setImage(String image)
  {
    this.image = image;
  }
  
  public void setImageThumb(String imageThumb)
  {
    this.imageThumb = imageThumb;
  }
  
  public void setIngredientsImage(String ingredientsImage)
  {
    this.ingredientsImage = ingredientsImage;
  }
  
  public void setNome(String nome)
  {
    this.nome = nome;
  }
  
  public void setNutritionalImage(String nutritionalImage)
  {
    this.nutritionalImage = nutritionalImage;
  }
  
  public void setPrezzo(double prezzo)
  {
    this.prezzo = prezzo;
  }
  
  public void setProdottoTrovato(int prodottoTrovato)
  {
    this.prodottoTrovato = prodottoTrovato;
  }
  
  public void setScontato(double scontato)
  {
    this.scontato = scontato;
  }
  
  public void setSelling(String selling)
  {
    this.selling = selling;
  }
  
  public void setSettore(itemGruppo settore)
  {
    this.settore = settore;
  }
  
  public void setTipe(String tipe)
  {
    this.tipe = tipe;
  }
  
  public void setUm(String um)
  {
    this.um = um;
  }
  
  public void setUmPrice(double umPrice)
  {
    this.umPrice = umPrice;
  }
  
  public void setUnitaVenditaValore(String unitaVenditaValore)
  {
    this.unitaVenditaValore = unitaVenditaValore;
  }
  
  public void setUnitaVentitaTipo(String unitaVentitaTipo)
  {
    this.unitaVentitaTipo = unitaVentitaTipo;
  }
  
  public void setVolantino(int volantino)
  {
    this.volantino = volantino;
  }
}
