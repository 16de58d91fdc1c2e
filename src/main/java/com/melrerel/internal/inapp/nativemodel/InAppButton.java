/*
 * Describes one button of a native in-app message: its text, colors, link, action, and whether the
 * link opens inside the app. Values come either from Gson through the annotated fields or from the
 * nested Builder, which copies its settings into a new instance on build. The accessors normalize
 * two fields on the way out: the action code and the open-in-app flag.
 */
package com.melrerel.internal.inapp.nativemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppButton {

    /**
     * Maps the numeric codes "0" to "3" to action names, so "2" yields "appStore". Any other
     * value, including a name such as "deepLink", is returned unchanged, and null stays null.
     */
    public String getAction() {
        if (action == null) {
            return null;
        }

        switch (action) {
            case "0":
                return "deepLink";
            case "1":
                return "landingPage";
            case "2":
                return "appStore";
            case "3":
                return "dialer";
            default:
                return action;
        }
    }

    /**
     * A missing flag counts as false.
     */
    public boolean getOpenInApp() {
        // Boolean.TRUE.equals avoids unboxing a null field, which would throw.
        return Boolean.TRUE.equals(openInApp);
    }

    /**
     * Stores a primitive, so after this call the flag is never null.
     */
    public void setOpenInApp(boolean openInApp) {
        this.openInApp = openInApp;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * The JSON keys text and text_color map to title and titleColor here; the Builder calls the
     * color textColor.
     */
    @Expose
    @SerializedName("text")
    private String title;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("text_color")
    private String titleColor;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    @Expose
    @SerializedName("open_inApp")
    private Boolean openInApp;

    @Expose
    @SerializedName("action")
    private String action;

    /**
     * Only the title is required up front. Every other field stays null unless its setter is
     * called, and each build() returns a new button, so one Builder can produce several.
     */
    public static class Builder {
        private String title;
        private String link;
        private String textColor;
        private String backgroundColor;
        private Boolean openInApp;
        private String action;
        public Builder(String title) {
            this.title = title;
        }

        public InAppButton build() {
            InAppButton button = new InAppButton();
            button.title = title;
            button.titleColor = textColor;
            button.backgroundColor = backgroundColor;
            button.openInApp = openInApp;
            button.action = action;
            button.link = this.link;
            return button;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        /**
         * Takes a Boolean, so passing null leaves the flag unset and getOpenInApp then reports
         * false.
         */
        public Builder setOpenInAppAction(Boolean openInApp) {
            this.openInApp = openInApp;
            return this;
        }

        public Builder setTitleColor(String textColor) {
            this.textColor = textColor;
            return this;
        }
    }
}
