/*
 * Holds up to seven optional foreground-action strings read from JSON, of which only one is
 * treated as the action. getAction, getInternalUriType and getOneAction each walk the same fixed
 * priority: apx_url, then apx_aid, apx_vc, apx_inbox, apx_url_internal and apx_dpl, so they agree
 * on which field wins when several are set. apxDestroyPush has no accessor and is read only by
 * toString, so it never affects the selection.
 */
package com.melrerel.internal.push.buttons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class FgAction implements Serializable {

    @Expose
    @SerializedName("apx_url")
    private String apxUrl = null;
    @Expose
    @SerializedName("apx_aid")
    private String apxAid = null;
    @Expose
    @SerializedName("apx_vc")
    private String apxVc = null;
    @Expose
    @SerializedName("apx_inbox")
    private String apxInbox = null;
    @Expose
    @SerializedName("apx_url_internal")
    private String apxUrlInternal = null;
    @Expose
    @SerializedName("apx_dpl")
    private String apxDpl = null;
    @Expose
    @SerializedName("apx_destroy_push")
    private String apxDestroyPush = null;

    /**
     * Builds a map with at most one entry: the first non-null field in priority order, keyed by
     * its JSON name. For example, apxAid "7" and apxDpl "x" both set gives {apx_aid=7}. With none
     * of the six set the map is empty, whereas the other two selectors return push_destroy.
     */
    public HashMap<String, String> getAction() {

        HashMap<String, String> stringHashMap = new HashMap<>();
        if (this.apxUrl != null) {
            stringHashMap.put("apx_url", apxUrl);
        } else if (this.apxAid != null) {
            stringHashMap.put("apx_aid", apxAid);
        } else if (this.apxVc != null) {
            stringHashMap.put("apx_vc", apxVc);
        } else if (this.apxInbox != null) {
            stringHashMap.put("apx_inbox", apxInbox);
        } else if (this.apxUrlInternal != null) {
            stringHashMap.put("apx_url_internal", apxUrlInternal);
        } else if (this.apxDpl != null) {
            stringHashMap.put("apx_dpl", apxDpl);
        }
        return stringHashMap;
    }

    @Override
    public String toString() {
        return "FgAction{" +
                "apxUrl='" + apxUrl + '\'' +
                ", apxAid='" + apxAid + '\'' +
                ", apxVc='" + apxVc + '\'' +
                ", apxInbox='" + apxInbox + '\'' +
                ", apxUrlInternal='" + apxUrlInternal + '\'' +
                ", apxDpl='" + apxDpl + '\'' +
                ", apxDestroyPush='" + apxDestroyPush + '\'' +
                '}';
    }

    public FgAction() {
    }

    public String getApxAid() {
        return apxAid;
    }

    public String getApxDpl() {
        return apxDpl;
    }

    public String getApxInbox() {
        return apxInbox;
    }

    public String getApxUrl() {
        return apxUrl;
    }

    public String getApxUrlInternal() {
        return apxUrlInternal;
    }

    public String getApxVc() {
        return apxVc;
    }

    /**
     * Returns the JSON key of the field that getOneAction would return, using the identical order.
     * When adding or reordering a field, change both chains together, or the reported type and
     * value will disagree.
     */
    public String getInternalUriType() {
        if (this.apxUrl != null) {
            return "apx_url";
        } else if (this.apxAid != null) {
            return "apx_aid";
        } else if (this.apxVc != null) {
            return "apx_vc";
        } else if (this.apxInbox != null) {
            return "apx_inbox";
        } else if (this.apxUrlInternal != null) {
            return "apx_url_internal";
        } else if (this.apxDpl != null) {
            return "apx_dpl";
        } else {
            // Reached whenever all six fields are null, whether or not apxDestroyPush holds a
            // value, since that field is not checked.
            return "push_destroy";
        }
    }

    /**
     * Returns the value of the winning field. When all six are null it returns the literal
     * push_destroy, so pair it with getInternalUriType to learn which case applied.
     */
    public String getOneAction() {
        if (this.apxUrl != null) {
            return apxUrl;
        } else if (this.apxAid != null) {
            return apxAid;
        } else if (this.apxVc != null) {
            return apxVc;
        } else if (this.apxInbox != null) {
            return apxInbox;
        } else if (this.apxUrlInternal != null) {
            return apxUrlInternal;
        } else if (this.apxDpl != null) {
            return apxDpl;
        } else {
            return "push_destroy";
        }
    }

    public void setApxAid(String apxAid) {
        this.apxAid = apxAid;
    }

    public void setApxDpl(String apxDpl) {
        this.apxDpl = apxDpl;
    }

    public void setApxInbox(String apxInbox) {
        this.apxInbox = apxInbox;
    }

    public void setApxUrl(String apxUrl) {
        this.apxUrl = apxUrl;
    }

    public void setApxUrlInternal(String apxUrlInternal) {
        this.apxUrlInternal = apxUrlInternal;
    }

    public void setApxVc(String apxVc) {
        this.apxVc = apxVc;
    }
}
