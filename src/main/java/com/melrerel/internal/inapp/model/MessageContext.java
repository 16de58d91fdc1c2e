/*
 * Holds the event id and template id that link a tracking record back to the message it reports
 * on; Gson maps both fields to JSON.
 */
package com.melrerel.internal.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageContext implements Serializable {

    @SerializedName("original_event_id")
    private String originalEventId;

    /**
     * A primitive int, so a missing template_id reads as 0 rather than null.
     */
    @SerializedName("template_id")
    private int templateId;

    public String getOriginialEventId() {
        return originalEventId;
    }

    public void setOriginialEventid(String originalEventId) {
        this.originalEventId = originalEventId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
