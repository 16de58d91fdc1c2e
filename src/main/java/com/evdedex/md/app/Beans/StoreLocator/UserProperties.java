/*
 * Copies a store's extra properties out of one JSON object into sixteen string fields and two int
 * fields. The constructor reads each key once, and after that the getters and setters only read
 * and overwrite these fields. Every getter returns its field as stored, except
 * getValidita_testuale, which never returns null. The class is Serializable, so an instance can be
 * passed along whole with the store that owns it.
 */
package com.evdedex.md.app.Beans.StoreLocator;

import java.io.Serializable;

import org.json.JSONObject;

public class UserProperties implements Serializable 
{
	/**
	 * These strings stay null only when the constructor gets a null object or a setter is given
	 * null; a key missing from the JSON becomes an empty string.
	 */
	private String insegna,codicemd,logo_url,categorie,provincia,photo_url1,photo_url2,facebook,volantino_url,
	description_long,description_short,orari_straordinari,chiusura_particolare,note_sotto_indirizzo,validita_testuale,
	url_immagine;
	/**
	 * Both ints are 0 when the object is null or the key is missing, because optInt falls back to
	 * 0.
	 */
	private int affiliato,zonaId;

	public UserProperties(JSONObject obj)
	{
		// With a null object nothing is read, so the caller still gets an instance whose fields
		// all keep their Java defaults.
		if(obj != null)
		{
			insegna=obj.optString("insegna");
			// This is the only key whose name differs from its field: "zona_id" is stored in
			// zonaId.
			zonaId=obj.optInt("zona_id");
			codicemd=obj.optString("codicemd");
			logo_url=obj.optString("logo_url");
			affiliato=obj.optInt("affiliato");
			// The categories value is kept as one string, exactly as the JSON gives it; it is not
			// split here.
			categorie=obj.optString("categorie");
			provincia=obj.optString("provincia");
			photo_url1=obj.optString("photo_url1");
			photo_url2=obj.optString("photo_url2");
			facebook=obj.optString("facebook");
			volantino_url=obj.optString("volantino_url");
			description_long=obj.optString("description_long");
			description_short=obj.optString("description_short");
			orari_straordinari=obj.optString("orari_straordinari");
			chiusura_particolare=obj.optString("chiusura_particolare");
			note_sotto_indirizzo=obj.optString("note_sotto_indirizzo");
			validita_testuale=obj.optString("validita_testuale");
			url_immagine=obj.optString("url_immagine");
		}
	}

	public int getAffiliato() 
	{
		return affiliato;
	}

	public String getCategorie() 
	{
		return categorie;
	}

	public String getChiusura_particolare() 
	{
		return chiusura_particolare;
	}

	public String getCodicemd() 
	{
		return codicemd;
	}

	public String getDescription_long() 
	{
		return description_long;
	}

	public String getDescription_short() 
	{
		return description_short;
	}

	public String getFacebook() 
	{
		return facebook;
	}

	public String getInsegna() 
	{
		return insegna;
	}

	public String getLogo_url()
	{
		return logo_url;
	}

	public String getNote_sotto_indirizzo() 
	{
		return note_sotto_indirizzo;
	}

	public String getOrari_straordinari() 
	{
		return orari_straordinari;
	}

	public String getPhoto_url1()
	{
		return photo_url1;
	}

	public String getPhoto_url2() 
	{
		return photo_url2;
	}

	public String getProvincia() 
	{
		return provincia;
	}

	public String getUrl_immagine()
	{
		return url_immagine;
	}

	/**
	 * Callers can use the result directly as text, even after a null JSON object or
	 * setValidita_testuale(null): in both cases they get "" instead of null.
	 */
	public String getValidita_testuale()
	{
		return validita_testuale == null ? "" : validita_testuale;
	}

	public String getVolantino_url() {
		return volantino_url;
	}

	public int getZonaId()
	{
		return zonaId;
	}

	public void setAffiliato(int affiliato) 
	{
		this.affiliato = affiliato;
	}

	public void setCategorie(String categorie) 
	{
		this.categorie = categorie;
	}

	public void setChiusura_particolare(String chiusura_particolare) 
	{
		this.chiusura_particolare = chiusura_particolare;
	}

	public void setCodicemd(String codicemd) 
	{
		this.codicemd = codicemd;
	}

	public void setDescription_long(String description_long)
	{
		this.description_long = description_long;
	}

	public void setDescription_short(String description_short)
	{
		this.description_short = description_short;
	}

	public void setFacebook(String facebook)
	{
		this.facebook = facebook;
	}

	public void setInsegna(String insegna) 
	{
		this.insegna = insegna;
	}

	public void setLogo_url(String logo_url)
	{
		this.logo_url = logo_url;
	}

	public void setNote_sotto_indirizzo(String note_sotto_indirizzo)
	{
		this.note_sotto_indirizzo = note_sotto_indirizzo;
	}

	public void setOrari_straordinari(String orari_straordinari) 
	{
		this.orari_straordinari = orari_straordinari;
	}

	public void setPhoto_url1(String photo_url1) 
	{
		this.photo_url1 = photo_url1;
	}

	public void setPhoto_url2(String photo_url2) 
	{
		this.photo_url2 = photo_url2;
	}

	public void setProvincia(String provincia)
	{
		this.provincia = provincia;
	}

	public void setUrl_immagine(String url_immagine) 
	{
		this.url_immagine = url_immagine;
	}

	/**
	 * Storing null here is allowed, because the getter turns it back into an empty string.
	 */
	public void setValidita_testuale(String validita_testuale) 
	{
		this.validita_testuale = validita_testuale;
	}

	public void setVolantino_url(String volantino_url) 
	{
		this.volantino_url = volantino_url;
	}

	public void setZonaId(int zonaId) 
	{
		this.zonaId = zonaId;
	}
}
