/*
 * Builds and reports in-app message statistics. getInAppStatisticsRequestObject nests the tracking
 * key and attributes, and the template and event ids, into one InAppStatistics object.
 * reportInappEvents passes that object, with a context, to the Melrerel instance. Small time and
 * launcher-activity helpers sit alongside.
 */
package com.melrerel.internal.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.melrerel.Melrerel;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.inapp.model.MessageContext;
import com.melrerel.internal.inapp.model.Tracking;
import com.melrerel.internal.inapp.model.TrackingAttributes;

/**
 * Helpers of the SDK's screens: times and statistics objects of in-app and inbox messages.
 */
public class UiUtils {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Milliseconds between display and dismissal; 0 when either is unknown. */
    public static long getMessageVisibleTimeStamp(Long displayTime, Long dismissalTime) {
        // A message never shown or never dismissed counts as zero, so callers may pass nulls; for
        // display 1000 and dismissal 4500 the result is 3500.
        if (displayTime == null || dismissalTime == null) return 0;
        return dismissalTime - displayTime;
    }

    public static InAppStatistics getInAppStatisticsRequestObject(int templateId, String eventId, String trackingKey,
                                                                  Long timeSinceDisplayMillis, String reason, String link) {
        TrackingAttributes attributes = new TrackingAttributes();
        attributes.setTimeSinceDisplayMillis(timeSinceDisplayMillis);
        attributes.setReason(reason);
        attributes.setLink(link);

        Tracking tracking = new Tracking();
        tracking.setTrackingKey(trackingKey);
        tracking.setTrackingAttributes(attributes);

        MessageContext messageContext = new MessageContext();
        messageContext.setTemplateId(templateId);
        messageContext.setOriginialEventid(eventId);

        InAppStatistics statistics = new InAppStatistics();
        statistics.setTracking(tracking);
        statistics.setMessageContext(messageContext);
        return statistics;
    }

    public static void reportInappEvents(Context context, int templateId, String eventId, String trackingKey,
                                         Long timeSinceDisplayMillis, String reason, String link) {
        // A new statistics object is built on every call; no object is shared between reports.
        Melrerel.instance().triggerStatistcs(context,
                getInAppStatisticsRequestObject(templateId, eventId, trackingKey, timeSinceDisplayMillis, reason, link));
    }

    /** The class name of the app's launcher activity, or null. */
    public static String getDefaultActivityName(Context context) {
        // getLaunchIntentForPackage gives null for an app without a launcher activity, and the
        // intent's component may be null, so each step checks before the class name is read.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        return component != null ? component.getClassName() : null;
    }
}
