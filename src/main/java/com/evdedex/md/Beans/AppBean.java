/*
 * Reads an app's package name, version code and mandatory flag from a JSON object.
 */
package com.evdedex.md.Beans;

import org.json.JSONObject;

public class AppBean {
    private String packageName, versionCode;
    private boolean obbligatorio;

    /**
     * optString yields "" and optBoolean yields false for missing keys; the version code stays a
     * string.
     */
    public AppBean(JSONObject data){
        this.packageName = data.optString("packageName");
        this.versionCode = data.optString("versionCode");
        this.obbligatorio = data.optBoolean("obbligatorio");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isObbligatorio() {
        return obbligatorio;
    }
}
