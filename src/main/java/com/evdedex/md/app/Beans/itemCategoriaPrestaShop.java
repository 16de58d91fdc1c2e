/*
 * Builds a category from a JSON object: an int id, a name, an image URL, a list of integer
 * category ids, and string lists of product ids and sub-categories. The product list starts empty,
 * and only setElencoProdotti fills it, since the constructor never reads products. The class is
 * Serializable, so every object stored in its lists must be Serializable too for the whole
 * category to serialize.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class itemCategoriaPrestaShop implements Serializable {
    private int idCategoria;
    private String nome;
    private String urlImmagine;
    private ArrayList<Integer> idCategorie = new ArrayList<>();
    private ArrayList<String> idProducts= new ArrayList<>();
    private ArrayList<String> sottoCategorie= new ArrayList<>();
    private ArrayList<itemProdottoWebStore> ElencoProdotti= new ArrayList<>();

    public itemCategoriaPrestaShop(JSONObject object) {
        // Each array key is optional, and a missing or non-array value leaves the matching list
        // empty rather than null. optInt turns a non-numeric element into 0, so [3,"x"] yields
        // [3,0], while the string "5" still gives 5.
        JSONArray jsonArray=object.optJSONArray("idCategorie");
        if(jsonArray!=null){
            for (int i = 0; i < jsonArray.length(); i++) {
                idCategorie.add(jsonArray.optInt(i));
            }
        }
        // A missing key gives an empty string here and 0 for idCategoria, so these fields are not
        // null after construction even when the JSON lacks them.
        urlImmagine=object.optString("urlImmagine");
        nome=object.optString("nome");
        idCategoria=object.optInt("idCategoria");
        jsonArray=object.optJSONArray("idProducts");
        if(jsonArray!=null){
            for (int i = 0; i < jsonArray.length(); i++) {
                idProducts.add(jsonArray.optString(i));
            }
        }
        jsonArray=object.optJSONArray("sottoCategorie");
        if(jsonArray!=null){
            for (int i = 0; i < jsonArray.length(); i++) {
                sottoCategorie.add(jsonArray.optString(i));
            }
        }




    }



    /**
     * Getters return the stored lists themselves, so a caller that adds to or clears a returned
     * list changes this category.
     */
    public ArrayList<itemProdottoWebStore> getElencoProdotti() {
        return ElencoProdotti;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public ArrayList<Integer> getIdCategorie() {
        return idCategorie;
    }

    public ArrayList<String> getIdProducts() {
        return idProducts;
    }

    public String getNome() {
        return nome;
    }

    public ArrayList<String> getSottoCategorie() {
        return sottoCategorie;
    }

    public String getUrlImmagine() {
        return urlImmagine;
    }

    public void setElencoProdotti(ArrayList<itemProdottoWebStore> elencoProdotti) {
        ElencoProdotti = elencoProdotti;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public void setIdCategorie(ArrayList<Integer> idCategorie) {
        this.idCategorie = idCategorie;
    }

    public void setIdProducts(ArrayList<String> idProducts) {
        this.idProducts = idProducts;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setSottoCategorie(ArrayList<String> sottoCategorie) {
        this.sottoCategorie = sottoCategorie;
    }

    public void setUrlImmagine(String urlImmagine) {
        this.urlImmagine = urlImmagine;
    }
}
