/*
 * Holds one service, an id, a name and an image text, parsed from a JSON object, where a missing
 * or non-numeric "id" reads as 0.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class itemServizi
{
  private int id;
  private String immagine;
  private String nome;
  
  public itemServizi(JSONObject object)
  {
    this.id = object.optInt("id");
    this.nome = object.optString("nome");
    this.immagine = object.optString("immagine");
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
