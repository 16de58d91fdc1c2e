/*
 * Maps one button category from AppConfig's categories list through Gson: an id, a type, naming
 * texts, two nullable Boolean flags, and a list of this package's Button entries. Access is
 * through plain getters, setters and chaining with-methods, and nothing is validated or derived.
 */
package com.melrerel.internal.push.buttons.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {
    /**
     * Holds this package's Button type, not the push Button with actions. It stays null when the
     * key is absent, so check for null before iterating.
     */
    @Expose
    @SerializedName("buttons")
    private List<Button> buttons = null;
    /**
     * Integer and Boolean fields stay null when their key is absent. Unboxing such a value into an
     * int or boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("categoryId")
    private Integer categoryId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("isContextMinimal")
    private Boolean isContextMinimal;
    @Expose
    @SerializedName("isCustomCategory")
    private Boolean isCustomCategory;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private Integer type;

    /**
     * Returns the held list itself, so adding or removing buttons through it changes this
     * category.
     */
    public List<Button> getButtons() {
        return buttons;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsContextMinimal() {
        return isContextMinimal;
    }

    public Boolean getIsCustomCategory() {
        return isCustomCategory;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsContextMinimal(Boolean isContextMinimal) {
        this.isContextMinimal = isContextMinimal;
    }

    public void setIsCustomCategory(Boolean isCustomCategory) {
        this.isCustomCategory = isCustomCategory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Each with-method assigns like its setter and returns this, as in new
     * Category().withName(n).withButtons(list). withButtons keeps the caller's list object rather
     * than a copy.
     */
    public Category withButtons(List<Button> buttons) {
        this.buttons = buttons;
        return this;
    }

    public Category withCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public Category withDescription(String description) {
        this.description = description;
        return this;
    }

    public Category withIsContextMinimal(Boolean isContextMinimal) {
        this.isContextMinimal = isContextMinimal;
        return this;
    }

    public Category withIsCustomCategory(Boolean isCustomCategory) {
        this.isCustomCategory = isCustomCategory;
        return this;
    }

    public Category withName(String name) {
        this.name = name;
        return this;
    }

    public Category withTitle(String title) {
        this.title = title;
        return this;
    }

    public Category withType(Integer type) {
        this.type = type;
        return this;
    }
}
