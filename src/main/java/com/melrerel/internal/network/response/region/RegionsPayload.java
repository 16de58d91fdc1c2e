/*
 * Reads region definitions from the get_regions object of a JSON response into Region instances,
 * together with a version number.
 */
package com.melrerel.internal.network.response.region;

import com.melrerel.internal.geo.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionsPayload {
    private final List<Region> regions = new ArrayList<>();
    private int version;

    public RegionsPayload(JSONObject json) {
        JSONObject regionsJson = json.optJSONObject("get_regions");
        // Without get_regions the payload stays empty: version is 0 and getRegions returns an
        // empty list.
        if (regionsJson == null) {
            return;
        }

        // optInt yields 0 when version is missing or not numeric.
        version = regionsJson.optInt("version");

        JSONArray regionsArray = regionsJson.optJSONArray("regions");
        List<Region> regions = regionsArray != null ? parseRegions(regionsArray) : Collections.<Region>emptyList();

        if (!regions.isEmpty()) {
            this.regions.addAll(regions);
        }
    }

    /**
     * Each entry needs all seven fields; any missing or mistyped field skips that entry silently,
     * so three entries with one lacking radius give two regions.
     */
    public List<Region> parseRegions(JSONArray regionsArray) {
        List<Region> mRegions = new ArrayList<>();
        for (int i = 0; i < regionsArray.length(); i++) {
            try {
                JSONObject regionObject = regionsArray.getJSONObject(i);
                long id = regionObject.getLong("id");
                double lat = regionObject.getDouble("lat");
                double lng = regionObject.getDouble("lng");
                long radius = regionObject.getLong("radius");
                String name = regionObject.getString("name");
                long durationFrom = regionObject.getLong("durationFrom");
                long durationTo = regionObject.getLong("durationTo");
                mRegions.add(new Region(id, lat, lng, radius, name, durationFrom, durationTo));
            } catch (Exception ignored) {
            }
        }
        return mRegions;
    }

    /**
     * Returns the live internal list rather than a copy.
     */
    public List<Region> getRegions() {
        return regions;
    }

    public int getVersion() {
        return version;
    }
}
