/*
 * Draws each single map item from a ClusterManager as a marker with the same pin image and the
 * item's title and snippet as its info text. Clusters keep DefaultClusterRenderer's own drawing.
 * The constructor also gives an IconGenerator a square ImageView as its content view.
 */
package com.evdedex.md.app.Adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemClusterMaps;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class MarkerClusterRenderer extends DefaultClusterRenderer<itemClusterMaps> {
    private final IconGenerator iconGenerator;
    private final ImageView markerImageView;
    /**
     * ViewGroup.LayoutParams sizes are in pixels, so the image view is 48 by 48 pixels whatever
     * the screen density.
     */
    private static final int MARKER_DIMENSION = 48;
    public MarkerClusterRenderer(Context context, GoogleMap map,
                                 ClusterManager<itemClusterMaps> clusterManager) {
        super(context, map, clusterManager);
        iconGenerator = new IconGenerator(context);
        markerImageView = new ImageView(context);
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION));
        iconGenerator.setContentView(markerImageView);

    }

    @Override
    protected void onBeforeClusterItemRendered(itemClusterMaps person, MarkerOptions markerOptions) {
        // Runs before each item's marker is added, so every item gets the same resource pin. Title
        // and snippet come from the item and show in the marker's info window.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pinmap_md));
        markerOptions.title(person.getTitle());
        markerOptions.snippet(person.getSnippet());
    }
}
