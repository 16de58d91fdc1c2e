package com.evdedex.md;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's TabHost shadow fakes the tabs and seeks the TabWidget in the activity, which a
 * fragment's view is not in while it is built: the store detail's tabs run on the real TabHost.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * An empty shadow replaces Robolectric's TabSpec shadow, so the real TabSpec code runs beside
     * the real TabHost.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {}
}
