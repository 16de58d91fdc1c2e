package com.melrerel.push;

import android.text.TextUtils;

import com.melrerel.internal.push.buttons.Button;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of one push message, as read by PushDataFactory from the message's data keys.
 * Serializable so that it travels in intents.
 */
public class PushData implements Serializable {

    /**
     * 0 means no id, and isMessageValid() refuses such a push.
     */
    public long id;
    public String title;
    public String alert;
    public String sound;
    /** -1 when the push carries no badge number. */
    public int badgeNumber = -1;
    public Boolean contentAvailable;
    public String silentType;
    public String silentData;
    /** A RichType value, or null for a plain push. */
    public String type;
    public String iosApxMedia;
    public String actionUri;
    public String internalUriType;
    public String category;
    public String language;
    /**
     * Button elements must be Serializable as well, or serializing a PushData fails.
     */
    public List<Button> buttonList;
    /**
     * Never null on a new object, unlike buttonList.
     */
    public Map<String, String> extraFields = new HashMap<>();

    /** A notification is shown only for a push with an id and a text. */
    public boolean isMessageValid() {
        // E.g. id 5 with alert "" is invalid, and so is any alert with id 0.
        return id != 0 && !TextUtils.isEmpty(alert);
    }

    @Override
    public String toString() {
        return "PushData{id=" + id + ", title='" + title + "', alert='" + alert + "', type=" + type
                + ", sound=" + sound + ", badge=" + badgeNumber + ", actionUri=" + actionUri
                + ", internalUriType=" + internalUriType + ", category=" + category
                + ", buttons=" + buttonList + ", extraFields=" + extraFields + '}';
    }
}
