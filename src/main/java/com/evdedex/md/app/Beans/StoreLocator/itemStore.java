/*
 * Builds one store from a feature-style JSON object that holds "properties" and "geometry".
 * Contact, address and user properties are handed to their own constructors, tag ids are looked up
 * in the shared Costanti.staticBeans.objServiziCustomWoosMap object, and weekly hours become one
 * display string per day. Coordinates come from the geometry array. When "properties" is absent,
 * only the three lists are filled and every other field stays null or 0.
 */
package com.evdedex.md.app.Beans.StoreLocator;

import com.evdedex.md.utility.Costanti;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class itemStore implements Serializable 
{
	private String store_id,name;
	private address address;
	private contact contact;
	private UserProperties user_properties;
	private ArrayList<Tags> tags;
	/**
	 * The seven day names go from Monday to Sunday; index k is paired with the JSON key k+1 when
	 * the hours are read.
	 */
	public ArrayList<String> GiorniSettimana;
	private ArrayList<String> OpeningHours;
	public double Latitudine;
	public double Longitudine;

	public itemStore(JSONObject objJson)
	{
		tags=new ArrayList<>();
		OpeningHours=new ArrayList<>();

		GiorniSettimana=new ArrayList<>();
		GiorniSettimana.add("Lunedi");
		GiorniSettimana.add("Martedi");
		GiorniSettimana.add("Mercoledi");
		GiorniSettimana.add("Giovedi");
		GiorniSettimana.add("Venerdi");
		GiorniSettimana.add("Sabato");
		GiorniSettimana.add("Domenica");

		// objJson itself must not be null, since it is dereferenced here without a check.
		JSONObject Jobject_properties=objJson.optJSONObject("properties");

		if(Jobject_properties != null)
		{
			store_id=Jobject_properties.optString("store_id");
			name=Jobject_properties.optString("name");

			contact=new contact(Jobject_properties.optJSONObject("contact"));
			address=new address(Jobject_properties.optJSONObject("address"));
			user_properties=new UserProperties(Jobject_properties.optJSONObject("user_properties"));

			// Tags are filled only when the shared lookup object is already loaded. Each tag id is
			// a key into it, and an id with no entry there is skipped.
			if(Costanti.staticBeans.objServiziCustomWoosMap != null)
			{
				JSONArray jsonTags=Jobject_properties.optJSONArray("tags");

				// A store without a "tags" array gets no tags.
				for(int i=0;jsonTags != null && i<jsonTags.length();i++)
				{
					JSONObject obj=Costanti.staticBeans.objServiziCustomWoosMap.optJSONObject(jsonTags.optString(i));

					if(obj != null)
						tags.add(new Tags(obj));
				}
			}


			// A store without "opening_hours", or without a "usual" object in it, gets no hours.
			JSONObject Jobject_Orari=Jobject_properties.optJSONObject("opening_hours");
			JSONObject Jobject_ListaGiorni=Jobject_Orari != null ? Jobject_Orari.optJSONObject("usual") : null;

			int k=0;
			while(Jobject_ListaGiorni != null && k<GiorniSettimana.size())   //di base il range è di 7...(Lunedi,Martedi,Mercoledi,Giovedi,Venerdi,Sabato,Domenica)
			{
				// The day keys are "1" to "7", so k=0 reads "1" and labels it Lunedi. A day with
				// no array, or an empty one, adds no entry, so a list position is not a day index.
				JSONArray JSON_FasciaOraria=Jobject_ListaGiorni.optJSONArray((k+1)+"");
				if(JSON_FasciaOraria != null && JSON_FasciaOraria.length() > 0)
				{
					String OpeningHoursString="";

					// For the ranges 08:00–12:00 and 15:00–19:00, the text becomes "08:00
					// 12:00??15:00 19:00", and the entry is "Lunedi; 08:00 12:00??15:00 19:00".
					for(int w=0;w<JSON_FasciaOraria.length();w++)
					{
						if( OpeningHoursString.isEmpty() == true )
							OpeningHoursString=OpeningHoursString+JSON_FasciaOraria.optJSONObject(w).optString("start")+" "+JSON_FasciaOraria.optJSONObject(w).optString("end");
						else
							OpeningHoursString=OpeningHoursString+"??" + JSON_FasciaOraria.optJSONObject(w).optString("start") + " " + JSON_FasciaOraria.optJSONObject(w).optString("end");
					}

					try
					{
						OpeningHours.add(GiorniSettimana.get(k) + "; " + OpeningHoursString);
					}
					catch (NullPointerException e) 
					{
						e.printStackTrace();
					}
				}

				k++;
			}

			// The array holds longitude at index 0 and latitude at index 1, which is GeoJSON
			// order.
			JSONArray jsonGeometryCoordinates=objJson.optJSONObject("geometry").optJSONArray("coordinates");

			Longitudine=jsonGeometryCoordinates.optDouble(0);
			Latitudine=jsonGeometryCoordinates.optDouble(1);
		}
	}
	
	public String getIndirizzo()
	{
		// Returns only the first address line, or "" when there is no address or its line list is
		// empty.
		return (getAddress() != null && getAddress().getLines() != null ) ? (getAddress().getLines().size() == 0 ? "" : getAddress().getLines().get(0)) : "";
	}

	public address getAddress()
	{
		return address;
	}

	public contact getContact()
	{
		return contact;
	}

	public ArrayList<String> getGiorniSettimana()
	{
		return GiorniSettimana;
	}

	public double getLatitudine()
	{
		return Latitudine;
	}

	public double getLongitudine()
	{
		return Longitudine;
	}

	public String getName() 
	{
		return name;
	}

	public ArrayList<String> getOpeningHours() 
	{
		return OpeningHours;
	}

	public String getStore_id() 
	{
		return store_id;
	}

	public ArrayList<Tags> getTags()
	{
		return tags;
	}

	public UserProperties getUser_properties()
	{
		return user_properties;
	}
}
