/*
 * One filter group of a category, filled by Gson from label, displayed, type, widgetType and the
 * filters array. That array becomes a list of itemFilterFiltroCategoria values.
 * propertiesFiltroCategoria and multipleSelectionAllowed carry no annotations and are set through
 * their setters. Since the class is Serializable, a PropertiesFiltroCategoria stored here also
 * takes part in serialization.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class itemFiltroCategoria implements Serializable {


    /**
     * Kept fixed so serialized filter groups stay readable after edits that leave the fields
     * compatible.
     */
    private final static long serialVersionUID = 6729915450814129542L;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("displayed")
    @Expose
    private boolean displayed;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("widgetType")
    @Expose
    private String widgetType;
    @SerializedName("filters")
    @Expose
    private ArrayList<itemFilterFiltroCategoria> filters = null;
    private PropertiesFiltroCategoria propertiesFiltroCategoria;
    private boolean multipleSelectionAllowed;

    public ArrayList<itemFilterFiltroCategoria> getFilters() {
        return filters;
    }

    public String getLabel() {
        return label;
    }

    public PropertiesFiltroCategoria getPropertiesFiltroCategoria() {
        return propertiesFiltroCategoria;
    }

    public String getType() {
        return type;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public boolean isMultipleSelectionAllowed() {
        return true;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public void setFilters(ArrayList<itemFilterFiltroCategoria> filters) {
        this.filters = filters;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMultipleSelectionAllowed(boolean multipleSelectionAllowed) {
        this.multipleSelectionAllowed = multipleSelectionAllowed;
    }

    public void setPropertiesFiltroCategoria(PropertiesFiltroCategoria propertiesFiltroCategoria) {
        this.propertiesFiltroCategoria = propertiesFiltroCategoria;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }



}
