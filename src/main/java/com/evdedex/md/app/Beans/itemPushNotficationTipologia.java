/*
 * Names seven push-notification type codes as public static string fields that other code can read
 * or compare against.
 */
package com.evdedex.md.app.Beans;

public class itemPushNotficationTipologia
{
  public static String Tipologia_Gift = "GIFT";
  public static String Tipologia_LinkDiretto = "DIRECTLINK";
  public static String Tipologia_LinkJakala = "NORMALINK_JAKALA";
  public static String Tipologia_LinkNormale = "NORMALINK";
  public static String Tipologia_ListaSpesa = "LISTASPESA";
  public static String Tipologia_Ricetta = "RICETTA";
  public static String Tipologia_Volantino = "VOLANTINO";
}
