/*
 * Maps an app configuration payload through Gson, including a list of button categories, various
 * flags, links and five untyped values. Each field has a getter, a setter, and a with-method that
 * assigns the value and returns this, so a config can be built in one chained expression. Nothing
 * converts, validates or copies values; what Gson or a caller stores is handed back unchanged.
 */
package com.melrerel.internal.push.buttons.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the push Button and FgAction models, this class does not implement Serializable.
 */
public class AppConfig {
    @Expose
    @SerializedName("api_link")
    private String apiLink;
    /**
     * Stays null when the JSON has no categories key, while an explicit empty array yields an
     * empty list, so readers must handle both.
     */
    @Expose
    @SerializedName("categories")
    private List<Category> categories = null;
    /**
     * Flag-like values such as coppa, is_dev, has_integration and RTL are kept as raw strings.
     * Nothing here converts them to booleans.
     */
    @Expose
    @SerializedName("coppa")
    private String coppa;
    @Expose
    @SerializedName("customInbox")
    private String customInbox;
    @Expose
    @SerializedName("display_last")
    private String displayLast;
    @Expose
    @SerializedName("feedback")
    private String feedback;
    @Expose
    @SerializedName("has_fake_alias")
    private String hasFakeAlias;
    @Expose
    @SerializedName("has_integration")
    private String hasIntegration;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("inbox")
    private String inbox;
    @Expose
    @SerializedName("is_dev")
    private String isDev;
    @Expose
    @SerializedName("mailboxTitle")
    private String mailboxTitle;
    @Expose
    @SerializedName("moreApps")
    private String moreApps;
    /**
     * The wire name is fixed by SerializedName as upper-case RTL, so renaming the field or its
     * accessors does not change the JSON key.
     */
    @Expose
    @SerializedName("RTL")
    private String rTL;
    @Expose
    @SerializedName("sqs_link")
    private String sqsLink;
    /**
     * Declared as Object so any JSON type is accepted. Under Gson's default handling a number
     * arrives as Double, a string as String, an object as a map and an array as a list, so check
     * the runtime type before casting.
     */
    @Expose
    @SerializedName("key")
    private Object key;
    @Expose
    @SerializedName("secret")
    private Object secret;
    @Expose
    @SerializedName("powered")
    private Object powered;
    /**
     * Like key, timeout and sleep are untyped. A JSON value of 30 is read as the Double 30.0, not
     * as an Integer, so an Integer cast fails.
     */
    @Expose
    @SerializedName("timeout")
    private Object timeout;
    @Expose
    @SerializedName("sleep")
    private Object sleep;
    @Expose
    @SerializedName("UDIDHashed")
    private String uDIDHashed;
    @Expose
    @SerializedName("google_pid")
    private String googlePid;

    /**
     * Getters return the stored references directly. The categories list returned is the same
     * object this config holds, so changes made through it alter the config.
     */
    public String getApiLink() {
        return apiLink;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getCoppa() {
        return coppa;
    }

    public String getCustomInbox() {
        return customInbox;
    }

    public String getDisplayLast() {
        return displayLast;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getGooglePid() {
        return googlePid;
    }

    public String getHasFakeAlias() {
        return hasFakeAlias;
    }

    public String getHasIntegration() {
        return hasIntegration;
    }

    public String getId() {
        return id;
    }

    public String getInbox() {
        return inbox;
    }

    public String getIsDev() {
        return isDev;
    }

    public Object getKey() {
        return key;
    }

    public String getMailboxTitle() {
        return mailboxTitle;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public Object getPowered() {
        return powered;
    }

    public String getRTL() {
        return rTL;
    }

    public Object getSecret() {
        return secret;
    }

    public Object getSleep() {
        return sleep;
    }

    public String getSqsLink() {
        return sqsLink;
    }

    public Object getTimeout() {
        return timeout;
    }

    public String getUDIDHashed() {
        return uDIDHashed;
    }

    /**
     * Setters overwrite the field without any check. Passing null clears the value.
     */
    public void setApiLink(String apiLink) {
        this.apiLink = apiLink;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this config.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCoppa(String coppa) {
        this.coppa = coppa;
    }

    public void setCustomInbox(String customInbox) {
        this.customInbox = customInbox;
    }

    public void setDisplayLast(String displayLast) {
        this.displayLast = displayLast;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setGooglePid(String googlePid) {
        this.googlePid = googlePid;
    }

    public void setHasFakeAlias(String hasFakeAlias) {
        this.hasFakeAlias = hasFakeAlias;
    }

    public void setHasIntegration(String hasIntegration) {
        this.hasIntegration = hasIntegration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInbox(String inbox) {
        this.inbox = inbox;
    }

    public void setIsDev(String isDev) {
        this.isDev = isDev;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setMailboxTitle(String mailboxTitle) {
        this.mailboxTitle = mailboxTitle;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public void setPowered(Object powered) {
        this.powered = powered;
    }

    public void setRTL(String rTL) {
        this.rTL = rTL;
    }

    public void setSecret(Object secret) {
        this.secret = secret;
    }

    public void setSleep(Object sleep) {
        this.sleep = sleep;
    }

    public void setSqsLink(String sqsLink) {
        this.sqsLink = sqsLink;
    }

    public void setTimeout(Object timeout) {
        this.timeout = timeout;
    }

    public void setUDIDHashed(String uDIDHashed) {
        this.uDIDHashed = uDIDHashed;
    }

    /**
     * Each with-method performs the same assignment as its setter and returns this, allowing
     * chained setup such as new AppConfig().withId(a).withInbox(b).
     */
    public AppConfig withApiLink(String apiLink) {
        this.apiLink = apiLink;
        return this;
    }

    public AppConfig withCategories(List<Category> categories) {
        this.categories = categories;
        return this;
    }

    public AppConfig withCoppa(String coppa) {
        this.coppa = coppa;
        return this;
    }

    public AppConfig withCustomInbox(String customInbox) {
        this.customInbox = customInbox;
        return this;
    }

    public AppConfig withDisplayLast(String displayLast) {
        this.displayLast = displayLast;
        return this;
    }

    public AppConfig withFeedback(String feedback) {
        this.feedback = feedback;
        return this;
    }

    public AppConfig withGooglePid(String googlePid) {
        this.googlePid = googlePid;
        return this;
    }

    public AppConfig withHasFakeAlias(String hasFakeAlias) {
        this.hasFakeAlias = hasFakeAlias;
        return this;
    }

    public AppConfig withHasIntegration(String hasIntegration) {
        this.hasIntegration = hasIntegration;
        return this;
    }

    public AppConfig withId(String id) {
        this.id = id;
        return this;
    }

    public AppConfig withInbox(String inbox) {
        this.inbox = inbox;
        return this;
    }

    public AppConfig withIsDev(String isDev) {
        this.isDev = isDev;
        return this;
    }

    /**
     * Accepts any Object, to match the untyped field. Nothing checks that the value has a type
     * Gson itself would produce.
     */
    public AppConfig withKey(Object key) {
        this.key = key;
        return this;
    }

    public AppConfig withMailboxTitle(String mailboxTitle) {
        this.mailboxTitle = mailboxTitle;
        return this;
    }

    public AppConfig withMoreApps(String moreApps) {
        this.moreApps = moreApps;
        return this;
    }

    public AppConfig withPowered(Object powered) {
        this.powered = powered;
        return this;
    }

    public AppConfig withRTL(String rTL) {
        this.rTL = rTL;
        return this;
    }

    public AppConfig withSecret(Object secret) {
        this.secret = secret;
        return this;
    }

    public AppConfig withSleep(Object sleep) {
        this.sleep = sleep;
        return this;
    }

    public AppConfig withSqsLink(String sqsLink) {
        this.sqsLink = sqsLink;
        return this;
    }

    public AppConfig withTimeout(Object timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Last of the chained setters. A new field needs its own getter, setter and with-method
     * written by hand to match this pattern.
     */
    public AppConfig withUDIDHashed(String uDIDHashed) {
        this.uDIDHashed = uDIDHashed;
        return this;
    }
}
