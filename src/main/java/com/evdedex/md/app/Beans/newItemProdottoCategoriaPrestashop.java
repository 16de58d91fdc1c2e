/*
 * Reads one shop product from JSON and, while constructing it, builds its image URL from the
 * default image id. getMarca and getNome return the literal text "null" as an empty string; the
 * other getters return their fields as read.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;

import org.json.JSONObject;

public class newItemProdottoCategoriaPrestashop implements Serializable
{
    private int id;
    private String Marca,Nome,DescrizioneBreve,Descrizione,linkproduct,id_image_default,urlImmagine;
    private double pricetaxincluded;

    public newItemProdottoCategoriaPrestashop(JSONObject obj)
    {
        id=obj.optInt("id");
        Marca=obj.optString("Marca");
        Nome=obj.optString("Nome");
        DescrizioneBreve=obj.optString("DescrizioneBreve");
        Descrizione=obj.optString("Descrizione");
        // optDouble gives NaN when the price is missing or not numeric, so callers should check
        // for it before formatting.
        pricetaxincluded=obj.optDouble("pricetaxincluded");
        linkproduct=obj.optString("linkproduct");
        id_image_default=obj.optString("id_image_default");

        // ogni cifra dell'id immagine diventa una cartella del percorso
        urlImmagine="https://webstore.shop.example/img/p/"+RetrievePathImage(id_image_default)+id_image_default+"-home_default.jpg";
    }

    /**
     * Puts a slash after every character, so "123" gives "1/2/3/" and the URL ends in
     * "img/p/1/2/3/123-home_default.jpg". An empty id gives "", and the URL then ends in
     * "img/p/-home_default.jpg".
     */
    public String RetrievePathImage(String id_image)
    {
        int lenght=id_image.length();

        String path="";

        for(int i=0;i<lenght;i++)
        {
            path=path+id_image.charAt(i)+"/";
        }

        return path;
    }

    public String getMarca() {


        // A Marca that reads as the literal "null" text is shown as empty, so nothing prints the
        // word "null".
        if(Marca.equals("null"))
            return "";
        else
            return Marca;
    }

    public String getNome() {

        if(Nome.equals("null"))
            return "";
        else
            return Nome;
    }

    /**
     * Unlike getNome, the description is not mapped, so the text "null" comes back unchanged.
     */
    public String getDescrizione() {
        return Descrizione;
    }

    public String getDescrizioneBreve() {
        return DescrizioneBreve;
    }

    public int getId()
    {
        return id;
    }

    public String getId_image_default() {
        return id_image_default;
    }

    public String getLinkproduct() {
        return linkproduct;
    }

    public double getPricetaxincluded() {
        return pricetaxincluded;
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }
}
