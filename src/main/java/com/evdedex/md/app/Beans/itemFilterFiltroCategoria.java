/*
 * One selectable value inside a category filter, filled by Gson from keys such as label, type,
 * magnitude and the encoded next-facet values. active is declared as Object, so Gson stores
 * whatever the JSON holds: Boolean, String, Double for numbers, a map for objects, a list for
 * arrays, or null. Natural order compares the type strings, so sorting groups values of the same
 * type together.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class itemFilterFiltroCategoria implements Serializable,Comparable<itemFilterFiltroCategoria> {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after field-compatible
     * edits. Changing it makes those instances fail to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -6915024022462764351L;
    @SerializedName("displayed")
    @Expose
    private boolean displayed;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * When the key is missing, magnitude stays 0. A non-integer number such as 3.5 makes Gson
     * throw a JsonSyntaxException.
     */
    @SerializedName("magnitude")
    @Expose
    private int magnitude;
    @SerializedName("nextEncodedFacets")
    @Expose
    private String nextEncodedFacets;
    @SerializedName("nextEncodedFacetsURL")
    @Expose
    private String nextEncodedFacetsURL;
    @SerializedName("active")
    @Expose
    private Object active;
    @SerializedName("facetLabel")
    @Expose
    private String facetLabel;

    public Object getActive() {
        return active;
    }

    public String getFacetLabel() {
        return facetLabel;
    }

    public String getLabel() {
        return label;
    }

    public int getMagnitude() {
        return magnitude;
    }

    public String getNextEncodedFacets() {
        return nextEncodedFacets;
    }

    public String getNextEncodedFacetsURL() {
        return nextEncodedFacetsURL;
    }

    public String getType() {
        return type;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setFacetLabel(String facetLabel) {
        this.facetLabel = facetLabel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMagnitude(int magnitude) {
        this.magnitude = magnitude;
    }

    public void setNextEncodedFacets(String nextEncodedFacets) {
        this.nextEncodedFacets = nextEncodedFacets;
    }

    public void setNextEncodedFacetsURL(String nextEncodedFacetsURL) {
        this.nextEncodedFacetsURL = nextEncodedFacetsURL;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Orders by type using String.compareTo, which is case-sensitive and lexicographic, so "Brand"
     * sorts before "brand" and "category" before "price". Both items need a non-null type.
     */
    @Override
    public int compareTo(itemFilterFiltroCategoria o) {
        return this.getType().compareTo(o.getType());
    }
}
