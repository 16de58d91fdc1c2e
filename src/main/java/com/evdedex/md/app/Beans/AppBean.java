/*
 * Reads a package name, a version code kept as a string and an obbligatorio flag from JSON. A
 * missing key gives "" from optString and false from optBoolean.
 */
package com.evdedex.md.app.Beans;

import org.json.JSONObject;

public class AppBean {

    private String packageName;
    private String versionCode;
    private boolean obbligatorio;

    public AppBean(JSONObject json) {
        this.packageName=json.optString("packageName");
        this.versionCode=json.optString("versionCode");
        this.obbligatorio=json.optBoolean("obbligatorio");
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
