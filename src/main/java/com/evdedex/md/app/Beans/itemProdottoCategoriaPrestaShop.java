/*
 * Holds one web-shop product that starts with just an id. It is filled later by addElementToItem,
 * which copies the JSON fields and derives an image URL and a product page URL from them. Until
 * that call, every getter except getId returns null.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemProdottoCategoriaPrestaShop
  implements Serializable
{
  private String Descrizione;
  private String Nome;
  private String NomeManifacture;
  private String Prezzo;
  private String id_default_image;
  private String link_rewrite;
  private String urlDetailsWeb;
  private String urlImmagine;
  private int id;
  private int idCategoria;
  
  public itemProdottoCategoriaPrestaShop(int id)
  {
    this.id = id;
  }
  
  /**
   * Overwrites the id given to the constructor with the JSON "id". The page URL is built as
   * category, slash, id, dash, link_rewrite, ".html". For example, id 42 in category 7 with
   * link_rewrite "pasta" ends in 7/42-pasta.html, and a missing category reads as 0.
   */
  public void addElementToItem(JSONObject object)
  {
    this.id = object.optInt("id");
    this.NomeManifacture = object.optString("manufacturer_name");
    this.idCategoria = object.optInt("id_category_default");
    this.link_rewrite = object.optString("link_rewrite");
    this.Prezzo = object.optString("prezzoivato");
    this.Nome = object.optString("name");
    this.Descrizione = object.optString("meta_title");
    this.id_default_image = object.optString("id_default_image");
    this.urlImmagine = ("https://shop.example/img/p/" + RetrievePathImage(this.id_default_image) + this.id_default_image + ".jpg");
    this.urlDetailsWeb = ("https://shop.example/" + this.idCategoria + "/" + this.id + "-" + this.link_rewrite + ".html");
  }
  
  // Builds a directory path with one level per character of the image id, e.g. "123" -> "1/2/3/"
  public String RetrievePathImage(String imageId)
  {
    // An empty id yields an empty path.
    int length = imageId.length();
    String path = "";
    int i = 0;
    while (i < length)
    {
      String next = path + imageId.charAt(i) + "/";
      i += 1;
      path = next;
    }
    return path;
  }
  
  public String getDescrizione()
  {
    return this.Descrizione;
  }
  
  public int getId()
  {
    return this.id;
  }
  
  public String getNome()
  {
    return this.Nome;
  }
  
  public String getNomeManifacture()
  {
    return this.NomeManifacture;
  }
  
  public String getPrezzo()
  {
    return this.Prezzo;
  }
  
  public String getUrlDetailsWeb()
  {
    return this.urlDetailsWeb;
  }
  
  public String getUrlImmagine()
  {
    return this.urlImmagine;
  }
}
