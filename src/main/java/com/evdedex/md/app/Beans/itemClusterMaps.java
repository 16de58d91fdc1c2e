/*
 * A marker item for the map clustering library. It builds its position from the given latitude and
 * longitude and stores the title and snippet once at construction. It returns them unchanged
 * through the three ClusterItem methods.
 */
package com.evdedex.md.app.Beans;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class itemClusterMaps implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;

    public itemClusterMaps(double lat, double lng, String title, String snippet) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }
}
