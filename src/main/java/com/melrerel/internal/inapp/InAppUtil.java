package com.melrerel.internal.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.melrerel.internal.inapp.model.InAppMessageDismissalCallback;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.ui.UiUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the in-app screens: screen sizes, the orientation lock and event reports.
 */
public class InAppUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 0 when the system has no status bar dimension. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Found by resource name; an id of 0 means the system has no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Keeps the current orientation while a message is shown; the dismiss restores the one saved
     * in preferences.
     */
    public static void lockOrientationForAWhile(Activity activity) {
        // Any orientation that is not landscape, including undefined, locks to portrait.
        activity.setRequestedOrientation(
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Splits "a=1&a=2&b" into {a:[1,2], b:[null]}, keeping key order; keys and values are
     * URL-decoded.
     */
    public static Map<String, List<String>> splitQuery(String query) throws UnsupportedEncodingException {
        final Map<String, List<String>> queryPairs = new LinkedHashMap<>();
        // An empty query gives one entry, the empty key with a null value, and a null query
        // throws.
        for (String pair : query.split("&")) {
            final int idx = pair.indexOf("=");
            // A pair with no '=' or with '=' first is kept raw, not decoded: "=x" gives the key
            // "=x" with a null value.
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!queryPairs.containsKey(key)) {
                queryPairs.put(key, new LinkedList<String>());
            }
            // A pair with no value gives null: "a=" adds null to a's list, and the key is still
            // kept.
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            // A repeated key adds to its list, so "a=1&a=2" gives [1, 2].
            queryPairs.get(key).add(value);
        }
        return queryPairs;
    }

    /**
     * Reports the event; a dismissal also tells the dismissal listener, so that the next queued
     * message is shown (or, for an interrupted session, dropped).
     */
    public static void reportInappEvents(Context context, int templateId, String eventId, String trackingKey,
                                         Long timeSinceDisplayMillis, String reason, String link) {
        // The event is reported before the listener runs, so a dismissal is recorded before any
        // next message appears.
        UiUtils.reportInappEvents(context, templateId, eventId, trackingKey, timeSinceDisplayMillis, reason, link);
        InAppMessageDismissalCallback.onInAppMessageDismissalCallback listener =
                InAppMessageDismissalCallback.getInAppMessageDismissalListener();
        // Only the dismissal tracking key reaches the listener, and nothing more happens when no
        // listener is set.
        if (InAppStatistics.INAPP_IA_MESSAGE_DISMISSAL_KEY.equals(trackingKey) && listener != null) {
            listener.onInAppMessageDismissalCallback(templateId, eventId,
                    InAppStatistics.REASON_SESSION_INTERRUPTED_ERROR.equals(reason));
        }
    }
}
