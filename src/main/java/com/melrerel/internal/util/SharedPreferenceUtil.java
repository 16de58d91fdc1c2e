/*
 * Stores settings in one private shared-preferences file, either as primitives or as Gson JSON
 * strings for options, maps and region lists. init lazily makes the single instance from the
 * application context. Every write goes through apply, which updates memory at once and writes to
 * disk in the background. The JSON readers give a default when a key was never written. The tenant
 * id has no key of its own and is read out of the stored options.
 */
package com.melrerel.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerel.MelrerelOptions;
import com.melrerel.internal.geo.Region;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's small settings, kept in one shared-preferences file. init() is called by
 * Melrerel.engage; getInstance() is null before that.
 */
public class SharedPreferenceUtil {
    private static final String PREFS_NAME = "melrerel_prefs";
    /**
     * Volatile so that getInstance, which takes no lock, sees the object that init published under
     * the class lock.
     */
    private static volatile SharedPreferenceUtil instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SharedPreferenceUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Later calls keep the first instance, so only the first context passed is ever used.
        if (instance == null) {
            instance = new SharedPreferenceUtil(context);
        }
    }

    public static SharedPreferenceUtil getInstance() {
        return instance;
    }

    private String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private <T> T fromJson(String key, TypeToken<T> type, T def) {
        String json = prefs.getString(key, null);
        // A key that was never written gives def instead of being parsed.
        return json != null ? gson.fromJson(json, type.getType()) : def;
    }

    public void setEngageOptions(MelrerelOptions options) {
        putString("engageOptions", gson.toJson(options));
    }

    public MelrerelOptions resolveOptionsFromPreviousRegistration() {
        // Null until setEngageOptions has stored options, so callers such as getTenantId must
        // check it.
        return fromJson("engageOptions", new TypeToken<MelrerelOptions>() {}, null);
    }

    public String getTenantId(String def) {
        MelrerelOptions options = resolveOptionsFromPreviousRegistration();
        // Falls back to def both when no options were saved and when the saved options carry no
        // tenant id.
        return options != null && options.tenantID != null ? options.tenantID : def;
    }

    public String getAppId(String def) {
        return getString("applicationId", def);
    }

    public void setApplicationId(String id) {
        putString("applicationId", id);
    }

    public Date getAppConfigUpdatedTime() {
        // A time never stored reads as 0, giving the 1970 epoch date rather than null.
        return new Date(prefs.getLong("appConfigUpdatedTime", 0L));
    }

    public void setAppConfigUpdatedTime(Date date) {
        prefs.edit().putLong("appConfigUpdatedTime", date.getTime()).apply();
    }

    public String getCategory(String def) {
        return getString("category", def);
    }

    public void setCategory(String categoriesJson) {
        putString("category", categoriesJson);
    }

    public String getDmcID() {
        return getString("dmcUserId", null);
    }

    public void setDmcID(String dmcId) {
        putString("dmcUserId", dmcId);
    }

    public String getAlias() {
        return getString("alias", null);
    }

    public void setAlias(String alias) {
        putString("alias", alias);
    }

    public Map<String, String> getDMCDeviceInfoMapfromSP() {
        // Gives a new empty mutable map when nothing is stored, so entries can be added and saved
        // back.
        return fromJson("dmcDeviceInfo", new TypeToken<HashMap<String, String>>() {}, new HashMap<>());
    }

    public void saveDMCDeviceInfoSPfromMap(Map<String, String> map) {
        putString("dmcDeviceInfo", gson.toJson(map));
    }

    public int getBadgeCount() {
        return prefs.getInt("badgeCount", 0);
    }

    public void setBadgeCount(int count) {
        prefs.edit().putInt("badgeCount", count).apply();
    }

    public int getOrientation() {
        // Defaults to SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose, until an
        // orientation is saved.
        return prefs.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void setOrientation(int orientation) {
        prefs.edit().putInt("orientation", orientation).apply();
    }

    public boolean getGeofenceStarted() {
        return prefs.getBoolean("geofenceStarted", false);
    }

    public void setGeofenceStarted(boolean started) {
        prefs.edit().putBoolean("geofenceStarted", started).apply();
    }

    public int getRegionsVersion(int def) {
        return prefs.getInt("regionsVersion", def);
    }

    public void setRegionsVersion(int version) {
        prefs.edit().putInt("regionsVersion", version).apply();
    }

    public void setRegionsList(List<Region> regions) {
        // A null list stores null, which SharedPreferences treats as removing the key.
        putString("regionsList", regions != null ? gson.toJson(regions) : null);
    }

    public long getRegionStatusDate(long def) {
        return prefs.getLong("regionUpdatedDate", def);
    }

    public void setRegionUpdatedDate(long time) {
        prefs.edit().putLong("regionUpdatedDate", time).apply();
    }

    public Map<String, Boolean> getRegionStatusMap() {
        return fromJson("regionStatus", new TypeToken<HashMap<String, Boolean>>() {}, new HashMap<>());
    }

    public void setRegionStatus(Map<String, Boolean> status) {
        putString("regionStatus", gson.toJson(status));
    }
}
