/*
 * Holds one store service, built from JSON or restored from an Android Parcel in the order id,
 * name, image.
 */
package com.evdedex.md.app.Beans;

import android.os.Parcel;

import java.io.Serializable;

import org.json.JSONObject;

public class itemServiziPuntoVendita
  implements Serializable
{
  private int id;
  private String immagine;
  private String nome;
  
  public itemServiziPuntoVendita(JSONObject object)
  {
    // The id arrives as text and is parsed strictly, so a missing key or text such as "12a" throws
    // NumberFormatException instead of defaulting to 0.
    this.id = Integer.parseInt(object.optString("idServizio"));
    this.nome = object.optString("nome");
    this.immagine = object.optString("urlImmagine");
  }
  
  protected itemServiziPuntoVendita(Parcel parcel)
  {
    this.id = parcel.readInt();
    this.nome = parcel.readString();
    this.immagine = parcel.readString();
  }
  
  public int getId()
  {
    return this.id;
  }
  
  public String getImmagine()
  {
    return this.immagine;
  }
  
  public String getNome()
  {
    return this.nome;
  }
}
