/*
 * Holds store-list filter criteria: an address text, a department text and five boolean flags. The
 * object is created empty and then changed only through its setters; it has no JSON or Parcel
 * path.
 */
package com.evdedex.md.app.Beans;

public class itemPvFiltered
{
  private boolean DomenicaAperti;
  private boolean Pv_Aperti;
  private String Reparto;
  private boolean bancomat;
  private String campoIndirizzo;
  private boolean gift;
  private boolean ritira;
  
  /**
   * Strings start as empty strings rather than null, so getCampoIndirizzo and getReparto return ""
   * until a setter supplies another value; the flags all start false.
   */
  public itemPvFiltered()
  {
    this.campoIndirizzo = "";
    this.Reparto = "";
    this.Pv_Aperti = false;
    this.ritira = false;
    this.gift = false;
    this.bancomat = false;
    this.DomenicaAperti = false;
  }
  
  public String getCampoIndirizzo()
  {
    return this.campoIndirizzo;
  }
  
  public String getReparto()
  {
    return this.Reparto;
  }
  
  public boolean isBancomat()
  {
    return this.bancomat;
  }
  
  public boolean isDomenicaAperti()
  {
    return this.DomenicaAperti;
  }
  
  public boolean isGift()
  {
    return this.gift;
  }
  
  public boolean isPv_Aperti()
  {
    return this.Pv_Aperti;
  }
  
  public boolean isRitira()
  {
    return this.ritira;
  }
  
  public void setBancomat(boolean bancomat)
  {
    this.bancomat = bancomat;
  }
  
  public void setCampoIndirizzo(String campoIndirizzo)
  {
    this.campoIndirizzo = campoIndirizzo;
  }
  
  public void setDomenicaAperti(boolean domenicaAperti)
  {
    this.DomenicaAperti = domenicaAperti;
  }
  
  public void setGift(boolean gift)
  {
    this.gift = gift;
  }
  
  public void setPv_Aperti(boolean pvAperti)
  {
    this.Pv_Aperti = pvAperti;
  }
  
  public void setReparto(String reparto)
  {
    this.Reparto = reparto;
  }
  
  public void setRitira(boolean ritira)
  {
    this.ritira = ritira;
  }
}
