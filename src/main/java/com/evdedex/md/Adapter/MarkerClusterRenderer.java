/*
 * Draws single cluster items on a Google Map as markers with a fixed pin image, the item's title
 * and its snippet. Grouped clusters keep the rendering inherited from DefaultClusterRenderer. The
 * constructor also builds an IconGenerator whose content is a square image view.
 */
package com.evdedex.md.Adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdedex.md.Beans.itemClusterMaps;
import com.evdedex.md.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class MarkerClusterRenderer extends DefaultClusterRenderer<itemClusterMaps> {
    private static final int MARKER_DIMENSION = 48;

    private final IconGenerator iconGenerator;
    private final ImageView markerImageView;

    public MarkerClusterRenderer(Context context, GoogleMap map,
                           ClusterManager<itemClusterMaps> clusterManager) {
        super(context, map, clusterManager);

        iconGenerator = new IconGenerator(context);
        markerImageView = new ImageView(context);
        // ViewGroup.LayoutParams takes pixels, so this view is 48 by 48 pixels whatever the screen
        // density.
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION));
        iconGenerator.setContentView(markerImageView);
    }

    @Override
    protected void onBeforeClusterItemRendered(itemClusterMaps item, MarkerOptions markerOptions) {
        // Called before each item's marker is added, so these options are the ones the marker is
        // created with; every item gets the same pin resource.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pinmap_md));
        markerOptions.title(item.getTitle());
        markerOptions.snippet(item.getSnippet());

    }
}
