/*
 * Reads a postal address from JSON: the "lines" array is copied entry by entry into a list that
 * starts empty, and "country_code", "city" and "zipcode" become fields.
 */
package com.evdedex.md.app.Beans.StoreLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class address implements Serializable 
{
	private List<String> lines=new ArrayList<String>();
	private String country_code,city,zipCode;

	public address(JSONObject obj) 
	{
		if(obj != null)
		{
			JSONArray json=obj.optJSONArray("lines");

			if(json != null)
			{
				// Each entry goes through optString, so non-string items are kept as text;
				// getLines hands out this same list, never a copy.
				for(int i=0;i<json.length();i++)
					lines.add(json.optString(i));
			}

			country_code=obj.optString("country_code");
			city=obj.optString("city");
			zipCode=obj.optString("zipcode");
		}
	}

	public String getCity() 
	{
		return city;
	}

	public String getCountry_code() 
	{
		return country_code;
	}

	public List<String> getLines() 
	{
		return lines;
	}

	public String getZipCode() 
	{
		return zipCode;
	}
}
