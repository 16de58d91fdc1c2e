/*
 * Reads a server reply from JSON into an outcome, code, message and payload. The outcome is OK
 * when "esito" is the number 1, or is true as a string or a boolean, and KO otherwise. getEsito
 * also reports KO for an OK reply that has no payload.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class Esito {
    private EnumEsito Esito;
    private String Code;
    private String Messaggio;
    private Object Payload;


    public Esito(JSONObject json){
        this.Esito= json.optInt("esito")==1 || json.optString("esito").equals("true") ? EnumEsito.OK : EnumEsito.KO;
        this.Code =json.optString("code");
        this.Messaggio=json.optString("messaggio");
        // An empty or missing "messaggio" falls back to the "message" key.
        if(this.Messaggio.equals(""))
            this.Messaggio=json.optString("message");
        this.Payload=json.opt("payload");
    }

    public Esito(){
        this.Esito=EnumEsito.KO;
    }

    public EnumEsito getEsito() {

        // For example, {"esito":1,"payload":{}} gives OK, while {"esito":1} gives KO.
        if(Esito.equals(EnumEsito.OK)){
            // Payload.equals(null) is true for JSONObject.NULL
            if(Payload != null && !Payload.equals(null))
                return EnumEsito.OK;
            else
                return  EnumEsito.KO;
        }
        else
            return Esito;
    }

    public String getCode() {
        return Code;
    }

    public String getMessaggio() {
        return Messaggio;
    }

    public Object getPayload() {
        return Payload;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setEsito(EnumEsito esito) {
        Esito = esito;
    }

    public void setMessaggio(String messaggio) {
        Messaggio = messaggio;
    }

    public void setPayload(JSONObject payload) {
        Payload = payload;
    }
}
