/*
 * Describes one tracking event as a Gson-mapped, Serializable record. It holds who sent the event
 * (id, device, alias, user, push setting), when it happened, which tracking key and attributes
 * apply, and which message and template it concerns. The string constants supply tracking keys for
 * in-app and inbox message actions, and reason values. Nothing in this class enforces which key or
 * reason is used. Tracking and MessageContext are nested objects, so their fields appear under
 * "tracking" and "message_context" in the JSON.
 */
package com.melrerel.internal.inapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class InAppStatistics implements Serializable {

    /**
     * Keys for in-app message outcomes: the message was shown, a link or action of each kind was
     * taken, the message was not shown, or it was dismissed.
     */
    public static final String INAPP_IA_MESSAGE_DISPLAYED_KEY = "ia_message_displayed";

    public static final String INAPP_IA_MESSAGE_DEEP_LINK_KEY = "ia_message_deep_link";

    public static final String INAPP_IA_MESSAGE_CUSTOM_ACTION_KEY = "ia_message_custom_action";

    public static final String INAPP_IA_MESSAGE_APP_STORE_KEY = "ia_message_app_store";

    public static final String INAPP_IA_MESSAGE_DIAL_NUMBER = "ia_message_dial_number";

    public static final String INAPP_IA_MESSAGE_LANDING_PAGE_INTERNAL_KEY = "ia_message_landing_page_internal";

    public static final String INAPP_IA_MESSAGE_LANDING_PAGE_EXTERNAL_KEY = "ia_message_landing_page_external";

    public static final String INAPP_IA_MESSAGE_NOT_DISPLAYED_KEY = "ia_message_not_displayed";

    /**
     * Reason strings kept as plain constants, so nothing checks that a reason is paired with a
     * fitting key.
     */
    public static final String REASON_CONTENT_LOAD_ERROR = "content_load_error";
    public static final String REASON_USER_DISMISSED = "user_dismissed";
    public static final String REASON_TIMEOUT_EXPIRATION = "timeout_expiration";
    public static final String REASON_WEBVIEW_LOAD_ERROR = "webview_load_error";
    public static final String REASON_OTHER_MESSAGE_DISPLAYING = "other_message_displaying";
    public static final String REASON_CONTENT_LOAD_TIMEOUT = "content_load_timeout";
    public static final String REASON_SESSION_INTERRUPTED_ERROR = "session_interrupted_error";

    public static final String INAPP_IA_MESSAGE_DISMISSAL_KEY = "ia_message_dismissal";

    /**
     * Keys for inbox message events, built on the same pattern as the in-app keys but with the
     * inbox_message prefix.
     */
    public static final String INBOX_INBOX_MESSAGE_DELETED_KEY = "inbox_message_deleted";

    public static final String INBOX_INBOX_MESSAGE_READ_KEY = "inbox_message_read";

    public static final String INBOX_INBOX_MESSAGE_UNREAD_KEY = "inbox_message_unread";

    public static final String INBOX_INBOX_MESSAGE_DEEPLINK_KEY = "inbox_message_deep_link";

    public static final String INBOX_inbox_message_app_store_KEY = "inbox_message_app_store";

    public static final String INBOX_INBOX_MESSAGE_CUSTOM_ACTION_KEY = "inbox_message_custom_action";

    public static final String INBOX_INBOX_MESSAGE_LANDING_EXTERNAL_KEY = "inbox_message_landing_page_external";

    public static final String INBOX_INBOX_MESSAGE_LANDING_INTERNAL_KEY = "inbox_message_landing_page_internal";

    public static final String INBOX_INBOX_MESSAGE_DIAL_NUMBER = "inbox_message_dial_number";

    @SerializedName("id")
    private String id;

    /**
     * The field is snake_case while its accessors are getDeviceId and setDeviceId; the JSON name
     * comes from the annotation either way.
     */
    @SerializedName("device_id")
    private String device_id;

    @SerializedName("alias")
    private String alias;

    /**
     * Boxed so an unknown user can stay null; Gson omits null fields by default, so no user_id is
     * written then.
     */
    @SerializedName("user_id")
    private Long userId;

    /**
     * Held as a string, not a boolean, so the JSON carries whatever text the caller sets.
     */
    @SerializedName("push_enabled")
    private String pushEnabled;

    /**
     * Defaults to the current time in epoch milliseconds when the object is created. Because the
     * class has an implicit no-arg constructor, Gson runs this initializer too, so JSON without a
     * timestamp keeps the creation time rather than null.
     */
    @SerializedName("timestamp")
    private Long timestamp = Calendar.getInstance().getTimeInMillis();

    @SerializedName("tracking")
    private Tracking tracking;

    @SerializedName("message_context")
    private MessageContext messageContext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return device_id;
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(String pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public MessageContext getMessageContext() {
        return messageContext;
    }

    public void setMessageContext(MessageContext messageContext) {
        this.messageContext = messageContext;
    }
}
