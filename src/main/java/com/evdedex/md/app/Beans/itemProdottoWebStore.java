/*
 * Holds one web-shop product parsed in a single step from a JSON object, and derives its image URL
 * and product page URL in the constructor. The category id is kept as a string, and getters also
 * expose the category, the image id and link_rewrite.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class itemProdottoWebStore
  implements Serializable
{
  private String Descrizione;
  private String Nome;
  private String NomeManifacture;
  private String Prezzo;
  private String id_default_image;
  private String idCategoria;
  private String link_rewrite;
  private String urlDetailsWeb;
  private String urlImmagine;
  private int id;
  
  /**
   * The image URL is the shop image base, then the nested path from RetrievePathImage, then the
   * image id and ".jpg", so image id "123" ends in 1/2/3/123.jpg. Because idCategoria is a string,
   * a missing "id_category_default" leaves an empty segment in the page URL instead of 0.
   */
  public itemProdottoWebStore(JSONObject object)
  {
    this.id = object.optInt("id");
    this.NomeManifacture = object.optString("manufacturer_name");
    this.idCategoria = object.optString("id_category_default");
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
  
  public String getIdCategoria()
  {
    return this.idCategoria;
  }
  
  public String getId_default_image()
  {
    return this.id_default_image;
  }
  
  public String getLink_rewrite()
  {
    return this.link_rewrite;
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
