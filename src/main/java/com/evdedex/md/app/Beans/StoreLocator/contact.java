/*
 * Holds a store's contact phone, read from the "phone" key of a JSON object; when that key is
 * missing, optString gives an empty string instead.
 */
package com.evdedex.md.app.Beans.StoreLocator;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A null object leaves phone null.
 */
public class contact implements Serializable 
{
	private String phone;

	public contact(JSONObject obj) 
	{
		if(obj != null)
			phone=obj.optString("phone");
	}

	public String getPhone() 
	{
		return phone;
	}
}
