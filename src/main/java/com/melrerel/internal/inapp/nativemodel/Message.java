/*
 * Gson reads this model from JSON using the @SerializedName keys. @Expose marks every field for
 * inclusion when Gson is set to honour only exposed fields. The envelope's event id is the only
 * value set after parsing, through setEventId. Every other field is read-only, so a message is
 * fixed once it has been parsed.
 */
package com.melrerel.internal.inapp.nativemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A native in-app message: type (0 full screen, 1 banner, 2 modal), texts and colours, image,
 * buttons, placement and timing. The event id is copied in from the response envelope.
 */
public class Message {

    /**
     * The field is boxed, so a JSON object without "template_id" leaves it null rather than 0.
     */
    @Expose
    @SerializedName("template_id")
    private Integer templateId;
    @Expose
    @SerializedName("event_id")
    private String eventId;
    /**
     * The field is boxed, so a missing "type" key reads as null rather than 0, which would be the
     * full-screen type.
     */
    @Expose
    @SerializedName("type")
    private Integer type;
    @Expose
    @SerializedName("content_template_id")
    private String contentTemplateId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("title_color")
    private String titleColor;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("content_color")
    private String contentColor;
    @Expose
    @SerializedName("background_color")
    private String templateBackgroundColor;
    @Expose
    @SerializedName("image_url")
    private String imageURL;
    /**
     * A message whose JSON has no "buttons" key keeps this empty list, so getButtons does not
     * return null in that case.
     */
    @Expose
    @SerializedName("buttons")
    private List<InAppButton> buttons = new ArrayList<>();
    /**
     * There is no default, so a message without "location" returns null from getLocation.
     */
    @Expose
    @SerializedName("location")
    private Location location;
    /**
     * A missing "behaviour" key keeps this default instance instead of null.
     */
    @Expose
    @SerializedName("behaviour")
    private Behaviour behaviour = new Behaviour();

    public Integer getTemplateId() {
        return templateId;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Copies in the event id taken from the response envelope.
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Integer getType() {
        return type;
    }

    public String getContentTemplateId() {
        return contentTemplateId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getTemplateBackgroundColor() {
        return templateBackgroundColor;
    }

    public String getImageURL() {
        return imageURL;
    }

    public List<InAppButton> getButtons() {
        return buttons;
    }

    public Location getLocation() {
        return location;
    }

    public Behaviour getBehaviour() {
        return behaviour;
    }
}
