/*
 * Holds a versioned list of geofence regions, a per-region boolean map and an update date.
 * fromJson builds a separate RegionsData from a JSON object with an optional "regions" array and
 * an optional "version" integer. It leaves the receiver unchanged, and the result keeps an empty
 * stats map and a null update date.
 */
package com.melrerel.internal.geo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegionsData {

    public final int version;
    public List<Region> regions = new ArrayList<>();
    private Map<String, Boolean> regionStats;
    private Date updateDate;

    public RegionsData() {
        this.version = 0;
        regionStats = new HashMap<>();
    }

    /**
     * A null version is stored as 0.
     */
    public RegionsData(final Integer version) {
        this.version = (version != null) ? version : 0;
        regionStats = new HashMap<>();
    }

    public RegionsData fromJson(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            // Null or empty input returns null, as does malformed JSON, so callers check for null
            // rather than catch exceptions.
            return null;
        }

        try {
            List<Region> regions = new ArrayList<>();
            JSONObject root = new JSONObject(jsonString);

            if (root.has("regions")) {
                JSONArray regionArr = root.getJSONArray("regions");
                for (int i = 0; i < regionArr.length(); i++) {
                    // Each element is read with getString, so an object element reaches
                    // Region.fromJson as its JSON text. A JSONException here discards the whole
                    // parse and returns null.
                    Region region = new Region().fromJson(regionArr.getString(i));
                    regions.add(region);
                }
            }

            // Example: {"version":3} yields version 3 with an empty region list, and {} yields
            // version 0.
            int version = (root.has("version")) ? root.getInt("version") : 0;

            RegionsData regionsData = new RegionsData(version);
            regionsData.regions = regions;

            return regionsData;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public Map<String, Boolean> getRegionStats() {
        return regionStats;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * The map reference is stored as given, so later changes the caller makes to it are visible
     * here.
     */
    public void setRegionStats(Map<String, Boolean> regionStats) {
        this.regionStats = regionStats;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

}
