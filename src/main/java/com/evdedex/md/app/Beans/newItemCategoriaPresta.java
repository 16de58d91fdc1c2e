/*
 * Parses a shop category and, recursively, all of its subcategories into a tree of these objects.
 * Every scalar value is kept as a string, flags and position included, so callers compare text and
 * not numbers or booleans. Subcategories come from the values of a "children" JSON object, not
 * from an array. Each value is parsed by this same constructor and appended to the parent's list.
 */
package com.evdedex.md.app.Beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class newItemCategoriaPresta implements Serializable
{
    /**
     * Absent keys become empty strings, because optString falls back to "".
     */
    private String id_category,id_parent,active,hideInMenu,name,description,position,image_cover;
    private ArrayList<newItemCategoriaPresta> children;

    /**
     * objJson must not be null, because it is read here without a check.
     */
    public newItemCategoriaPresta(JSONObject objJson)
    {
        id_category=objJson.optString("id_category");
        id_parent=objJson.optString("id_parent");
        active=objJson.optString("active");
        hideInMenu=objJson.optString("hideInMenu");
        name=objJson.optString("name");
        description=objJson.optString("description");
        position=objJson.optString("position");
        image_cover=objJson.optString("image_cover");
        // The list starts empty, so a leaf category reports an empty list, not null, unless
        // setChildren later stores null.
        children=new ArrayList<>();

        JSONObject objChildren=objJson.optJSONObject("children");

        if(objChildren!=null)
        {
            // The children are keyed by name, so the order they are added in is the iteration
            // order of keys(), which need not match their order in the source text.
            Iterator<String> keysChildren=objChildren.keys();

            while(keysChildren.hasNext())
            {
                String keyChildren=keysChildren.next();

                try
                {
                    JSONObject objChildrenChild=(JSONObject)objChildren.get(keyChildren);

                    // The child's whole subtree is parsed before the child is appended, so a deep
                    // tree is built depth first.
                    newItemCategoriaPresta itemCategoria=new newItemCategoriaPresta(objChildrenChild);

                    children.add(itemCategoria);
                } catch (JSONException e)
                {
                    //il json non è valido
                }
            }
        }
    }

    public String getActive() {
        return active;
    }

    public ArrayList<newItemCategoriaPresta> getChildren() {
        return children;
    }

    public String getDescription() {
        return description;
    }

    public String getHideInMenu() {
        return hideInMenu;
    }

    public String getId_category() {
        return id_category;
    }

    public String getId_parent() {
        return id_parent;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Replaces the list reference itself; the caller's list is stored, not copied.
     */
    public void setChildren(ArrayList<newItemCategoriaPresta> children) {
        this.children = children;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHideInMenu(String hideInMenu) {
        this.hideInMenu = hideInMenu;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public void setId_parent(String id_parent) {
        this.id_parent = id_parent;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
