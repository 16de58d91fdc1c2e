/*
 * Maps one button of a category from JSON through Gson: numeric id and index, four nullable
 * Boolean flags, a default title, and a map of titles keyed by language. getTitle(language)
 * resolves the displayed text from that map, falling back to the default title. The remaining
 * methods are paired plain and fluent accessors over the same fields.
 */
package com.melrerel.internal.push.buttons.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Button {
    /**
     * Boxed Boolean flags stay null when their key is missing from the JSON. Unboxing such a null,
     * for example in a plain if, throws NullPointerException.
     */
    @Expose
    @SerializedName("bgActionMandatory")
    private Boolean bgActionMandatory;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("index")
    private Integer index;
    @Expose
    @SerializedName("isAuthNeeded")
    private Boolean isAuthNeeded;
    @Expose
    @SerializedName("isDestructive")
    private Boolean isDestructive;
    @Expose
    @SerializedName("isForeground")
    private Boolean isForeground;
    /**
     * Starts as an empty map so getTitle can call containsKey without a null check. getTitle with
     * a non-empty language therefore requires this field to be non-null, and
     * setLocalizedTitle(null) would make it throw.
     */
    @Expose
    @SerializedName("localizedTitle")
    private Map<String, String> localizedTitle = new HashMap<String, String>();
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * A null or empty language returns title. Otherwise the entry for that exact key is used if it
     * exists and is non-null, else title. Example: with map {de=Hallo} and title Hello, "de" gives
     * Hallo, "fr" gives Hello, and "DE" gives Hello because lookup is case-sensitive.
     */
    public String getTitle(String language) {
        if (language == null || language.isEmpty()){
            return title;
        }
        if (localizedTitle.containsKey(language)){
            String result = localizedTitle.get(language);
            if (result != null){
                return result;
            } else {
                return title;
            }
        } else {
            return title;
        }
    }

    /**
     * getAuthNeeded and getIsAuthNeeded read the same field, as do the Destructive and Foreground
     * pairs. The two setter forms likewise write one shared field each.
     */
    public Boolean getAuthNeeded() {
        return isAuthNeeded;
    }

    public Boolean getBgActionMandatory() {
        return bgActionMandatory;
    }

    public Boolean getDestructive() {
        return isDestructive;
    }

    public Boolean getForeground() {
        return isForeground;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean getIsAuthNeeded() {
        return isAuthNeeded;
    }

    public Boolean getIsDestructive() {
        return isDestructive;
    }

    public Boolean getIsForeground() {
        return isForeground;
    }

    public Map<String, String> getLocalizedTitle() {
        return localizedTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthNeeded(Boolean isAuthNeeded) {
        this.isAuthNeeded = isAuthNeeded;
    }

    public void setBgActionMandatory(Boolean bgActionMandatory) {
        this.bgActionMandatory = bgActionMandatory;
    }

    public void setDestructive(Boolean isDestructive) {
        this.isDestructive = isDestructive;
    }

    public void setForeground(Boolean isForeground) {
        this.isForeground = isForeground;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsAuthNeeded(Boolean isAuthNeeded) {
        this.isAuthNeeded = isAuthNeeded;
    }

    public void setIsDestructive(Boolean isDestructive) {
        this.isDestructive = isDestructive;
    }

    public void setIsForeground(Boolean isForeground) {
        this.isForeground = isForeground;
    }

    public void setLocalizedTitle(Map<String, String> localizedTitle) {
        this.localizedTitle = localizedTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fluent setters return this for chaining. There is none for localizedTitle, which must be set
     * through setLocalizedTitle.
     */
    public Button withBgActionMandatory(Boolean bgActionMandatory) {
        this.bgActionMandatory = bgActionMandatory;
        return this;
    }

    public Button withId(Integer id) {
        this.id = id;
        return this;
    }

    public Button withIndex(Integer index) {
        this.index = index;
        return this;
    }

    public Button withIsAuthNeeded(Boolean isAuthNeeded) {
        this.isAuthNeeded = isAuthNeeded;
        return this;
    }

    public Button withIsDestructive(Boolean isDestructive) {
        this.isDestructive = isDestructive;
        return this;
    }

    public Button withIsForeground(Boolean isForeground) {
        this.isForeground = isForeground;
        return this;
    }

    public Button withTitle(String title) {
        this.title = title;
        return this;
    }
}
