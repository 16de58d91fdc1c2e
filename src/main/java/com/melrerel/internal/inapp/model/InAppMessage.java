/*
 * Serializable model of an in-app message whose fields keep raw values. Only getContent and
 * getSentDate convert anything: one Base64-decodes the content, the other turns the sent timestamp
 * into a Date. The constructor supplies a default Behaviour, and the other members just get and
 * set fields.
 */
package com.melrerel.internal.inapp.model;

import android.util.Base64;

import com.melrerel.internal.inapp.nativemodel.Behaviour;
import com.melrerel.internal.inapp.nativemodel.Location;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InAppMessage implements Serializable{
 		
	private String content, event_id, event_key, icon_url, status, subject, summary;
    
    private Location location;
    
    /**
     * These are boxed, so either may be null; getSentDate unboxes sent_ts and throws
     * NullPointerException when it is unset.
     */
    private Long expire_ts, sent_ts;
    
	/**
	 * A boxed Integer, so it is null when never set, unlike type, which defaults to 0.
	 */
	private Integer template_id;
	
	private Behaviour behaviour;
	
	private List<InAppMessageExtras> extras;
	
	private int type;
	private boolean is_native_in_app = false;

    public InAppMessage() {
        // Gives getBehaviour a non-null default until setBehaviour replaces it.
        this.behaviour = new Behaviour();
    }

    public Date getSentDate() {
        // Date takes milliseconds since the epoch, so sent_ts must be in milliseconds; for
        // example, a value of 0 gives the start of the epoch.
        return new Date(getSent_ts());
    }

    public String getContent() {
        // Decodes with Base64.DEFAULT and builds the string with the platform default charset.
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(content, Base64.DEFAULT));
    }

    public Behaviour getBehaviour() {
        return behaviour;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_key() {
        return event_key;
    }

    public Long getExpire_ts() {
        return expire_ts;
    }

    public List<InAppMessageExtras> getExtras() {
        return extras;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public Location getLocation() {
        return location;
    }

    public Long getSent_ts() {
        return sent_ts;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public Integer getTemplate_id() {
        return template_id;
    }

    public int getType() {
        return type;
    }

    public boolean isNative() {
        return is_native_in_app;
    }

    public void setBehaviour(Behaviour behaviour) {
        this.behaviour = behaviour;
    }

    public void setContent(String content) {
        // Expects Base64 text, because getContent decodes the field on every read; nothing is
        // checked here.
        this.content = content;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_key(String event_key) {
        this.event_key = event_key;
    }

    public void setExpire_ts(Long expire_ts) {
        this.expire_ts = expire_ts;
    }

    public void setExtras(List<InAppMessageExtras> extras) {
        this.extras = extras;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIsNative(boolean is_native_in_app) {
        this.is_native_in_app = is_native_in_app;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setSent_ts(Long sent_ts) {
        this.sent_ts = sent_ts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTemplate_id(Integer template_id) {
        this.template_id = template_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
