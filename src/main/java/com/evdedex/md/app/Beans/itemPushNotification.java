/*
 * Holds one push notification parsed from a JSON object; the read flag is its only mutable field.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class itemPushNotification
{
  private String Id;
  private String Link;
  private String Tipologia;
  private String data;
  private String data_ora;
  private boolean letta;
  private String title;
  
  /**
   * Missing string keys read as empty strings and a missing "letta" reads as false, so a
   * notification without that key counts as unread.
   */
  public itemPushNotification(JSONObject object)
  {
    this.Id = object.optString("Id");
    this.title = object.optString("title");
    this.data = object.optString("data");
    this.data_ora = object.optString("data_ora");
    this.letta = object.optBoolean("letta");
    this.Link = object.optString("Link");
    this.Tipologia = object.optString("Tipologia");
  }
  
  public String getData()
  {
    return this.data;
  }
  
  public String getData_ora()
  {
    return this.data_ora;
  }
  
  public String getId()
  {
    return this.Id;
  }
  
  public String getLink()
  {
    return this.Link;
  }
  
  public String getTipologia()
  {
    return this.Tipologia;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public boolean isLetta()
  {
    return this.letta;
  }
  
  /**
   * Changes only this object's flag; this class writes it back nowhere.
   */
  public void setLetta(boolean letta)
  {
    this.letta = letta;
  }
}
