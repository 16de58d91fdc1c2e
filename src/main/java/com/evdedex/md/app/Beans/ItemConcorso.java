/*
 * Data holder filled by Gson from JSON, with title, description, image URL, web host, external
 * rules link, tipologia, a validity window and two flags for required login and visibility.
 * @SerializedName ties each field to the JSON key of the same name. @Expose marks every field, so
 * a Gson instance limited to exposed fields still fills them all. The validity dates stay as
 * strings and are not parsed here. It is Serializable, so it can travel in a Bundle or Intent.
 */
package com.evdedex.md.app.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemConcorso implements Serializable {

	/**
	 * Fixed serial version, so serialized copies stay readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 7608714056800211435L;

	@SerializedName("descrizione")
	@Expose
	private String descrizione;
	@SerializedName("hostWeb")
	@Expose
	private String hostWeb;
	@SerializedName("linkEsternoRegolamento")
	@Expose
	private String linkEsternoRegolamento;
	@SerializedName("loginObbligatorio")
	@Expose
	private boolean loginObbligatorio;
	@SerializedName("tipologia")
	@Expose
	private String tipologia;
	@SerializedName("titolo")
	@Expose
	private String titolo;
	@SerializedName("urlImmagine")
	@Expose
	private String urlImmagine;
	@SerializedName("validoAl")
	@Expose
	private String validoAl;
	@SerializedName("validoDal")
	@Expose
	private String validoDal;
	@SerializedName("visibile")
	@Expose
	private boolean visibile;

	public String getDescrizione() {
		return descrizione;
	}

	public String getHostWeb() {
		return hostWeb;
	}

	public String getLinkEsternoRegolamento() {
		return linkEsternoRegolamento;
	}

	public String getTipologia() {
		return tipologia;
	}

	public String getTitolo() {
		return titolo;
	}

	public String getUrlImmagine() {
		return urlImmagine;
	}

	public String getValidoAl() {
		return validoAl;
	}

	public String getValidoDal() {
		return validoDal;
	}

	public boolean isLoginObbligatorio() {
		return loginObbligatorio;
	}

	public boolean isVisibile() {
		return visibile;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public void setHostWeb(String hostWeb) {
		this.hostWeb = hostWeb;
	}

	public void setLinkEsternoRegolamento(String linkEsternoRegolamento) {
		this.linkEsternoRegolamento = linkEsternoRegolamento;
	}

	public void setLoginObbligatorio(boolean loginObbligatorio) {
		this.loginObbligatorio = loginObbligatorio;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}

	public void setUrlImmagine(String urlImmagine) {
		this.urlImmagine = urlImmagine;
	}

	public void setValidoAl(String validoAl) {
		this.validoAl = validoAl;
	}

	public void setValidoDal(String validoDal) {
		this.validoDal = validoDal;
	}

	public void setVisibile(boolean visibile) {
		this.visibile = visibile;
	}
}
