/*
 * Holds one tag's id, name and image value, read from the JSON keys "id", "nome" and "immagine",
 * with setters to change them later.
 */
package com.evdedex.md.app.Beans.StoreLocator;

import java.io.Serializable;

import org.json.JSONObject;

public class Tags implements Serializable 
{
	private int id;
	private String name,immagine;

	public Tags(JSONObject obj)
	{
		// A null object leaves id at 0 and both strings null; absent keys give 0 and empty strings
		// instead.
		if(obj != null)
		{
			id=obj.optInt("id");
			name=obj.optString("nome");
			immagine=obj.optString("immagine");
		}
	}
	
	public int getId()
	{
		return id;
	}

	public String getImmagine() {
		return immagine;
	}

	public String getName()
	{
		return name;
	}
	
	public void setId(int id)
	{
		this.id=id;
	}

	public void setImmagine(String immagine)
	{
		this.immagine=immagine;
	}

	public void setName(String name)
	{
		this.name=name;
	}
}
