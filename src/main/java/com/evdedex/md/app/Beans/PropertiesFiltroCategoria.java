/*
 * Gson-mapped min and max floats plus a range flag. Keys absent from the JSON leave min and max at
 * 0 and range false. It is Serializable, so it can be put in a Bundle.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertiesFiltroCategoria implements Serializable {

    @SerializedName("max")
    @Expose
    private float max;
    @SerializedName("range")
    @Expose
    private boolean range;
    @SerializedName("min")
    @Expose
    private float min;


    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public boolean isRange() {
        return range;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setRange(boolean range) {
        this.range = range;
    }
}
