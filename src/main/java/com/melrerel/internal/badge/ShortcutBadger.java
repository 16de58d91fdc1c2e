package com.melrerel.internal.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon: the notification carries the number, and the
 * launcher gets the BADGE_COUNT_UPDATE broadcast that many launchers read.
 */
public final class ShortcutBadger {
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * No instances; only the static helpers are used.
     */
    private ShortcutBadger() {
    }

    /** Returns false when the app has no launcher activity; negative counts show as 0. */
    public static boolean applyCount(Context context, int badgeCount) {
        // The launch activity names the component the launcher badges. Without one, there is
        // nothing to badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch != null ? launch.getComponent() : null;
        if (component == null) return false;
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", Math.max(badgeCount, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        // The broadcast only reaches launchers that listen for it. true means it was sent, not
        // that a badge appeared.
        context.sendBroadcast(intent);
        return true;
    }

    public static void applyNotification(Context context, Notification notification, int badgeCount) {
        // Only sets the count on the notification. It takes effect when that notification is
        // posted.
        notification.number = Math.max(badgeCount, 0);
    }
}
