/*
 * Holds one receipt parsed from a JSON object: date and time text, transaction and order ids,
 * card, store and station codes, a total and two flags. It has getters only, so every field is
 * fixed once the constructor returns.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class itemScontrino
{
  private String data;
  private String fildelityCard;
  private String ora;
  private String orderid;
  private boolean outcome;
  private boolean played;
  private String playedDate;
  private String station;
  private String storecode;
  private String timestamp;
  private double total;
  private String transaction;
  
  /**
   * Missing string keys read as empty strings and missing boolean keys as false. total is read
   * without a fallback, so a missing or non-numeric "total" becomes NaN, which fails every
   * comparison, even with itself.
   */
  public itemScontrino(JSONObject object)
  {
    this.data = object.optString("data");
    this.ora = object.optString("ora");
    this.transaction = object.optString("transaction");
    this.fildelityCard = object.optString("fildelityCard");
    this.total = object.optDouble("total");
    this.storecode = object.optString("storecode");
    this.station = object.optString("station");
    this.played = object.optBoolean("played");
    this.playedDate = object.optString("playedDate");
    this.outcome = object.optBoolean("outcome");
    this.orderid = object.optString("orderid");
    this.timestamp = object.optString("timestamp");
  }
  
  public String getData()
  {
    return this.data;
  }
  
  public String getFildelityCard()
  {
    return this.fildelityCard;
  }
  
  public String getOra()
  {
    return this.ora;
  }
  
  public String getOrderid()
  {
    return this.orderid;
  }
  
  public String getPlayedDate()
  {
    return this.playedDate;
  }
  
  public String getStation()
  {
    return this.station;
  }
  
  public String getStorecode()
  {
    return this.storecode;
  }
  
  public String getTimestamp()
  {
    return this.timestamp;
  }
  
  /**
   * May be NaN when the JSON had no numeric "total".
   */
  public double getTotal()
  {
    return this.total;
  }
  
  public String getTransaction()
  {
    return this.transaction;
  }
  
  public boolean isOutcome()
  {
    return this.outcome;
  }
  
  public boolean isPlayed()
  {
    return this.played;
  }
}
