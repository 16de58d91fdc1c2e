/*
 * Supplies the parts of a push notification: texts from PushData, and icons and a colour read from
 * the manifest meta-data on each call, with the app icon as the fallback. Each getter treats a
 * missing or zero meta-data entry as unset. getMetaData gives an empty Bundle when the package has
 * no meta-data, so lookups never meet null. getDefaults chooses the notification defaults by
 * whether the push's sound resolves to a resource.
 */
package com.melrerel.push;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrerel.internal.util.Util;

/**
 * Values for building a notification: texts from the push, icons and colour from the app's
 * manifest meta-data (com.melrerel.notification_small_icon, _large_icon, _color), falling back to
 * the application icon.
 */
public class NotificationCreatorHelper {
    private static final String META_SMALL_ICON = "com.melrerel.notification_small_icon";
    private static final String META_LARGE_ICON = "com.melrerel.notification_large_icon";
    private static final String META_COLOR = "com.melrerel.notification_color";

    private final Context context;

    public NotificationCreatorHelper(Context context) {
        // Keeps the application context, so holding this helper does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public String getTitle(PushData pushData) {
        if (!TextUtils.isEmpty(pushData.title)) return pushData.title;
        // An empty or null title falls back to the app's label from its manifest.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getBigText(PushData pushData) {
        return pushData.alert;
    }

    public int getAppIcon() {
        return context.getApplicationInfo().icon;
    }

    public int getNotificationIcon() {
        int icon = getMetaData().getInt(META_SMALL_ICON, 0);
        return icon != 0 ? icon : getAppIcon();
    }

    public int getLargeIconId() {
        int icon = getMetaData().getInt(META_LARGE_ICON, 0);
        return icon != 0 ? icon : getAppIcon();
    }

    public Bitmap getLargeIcon() {
        int id = getLargeIconId();
        // Null when no icon id exists; decodeResource also gives null for a resource it cannot
        // decode as a bitmap, such as a vector.
        return id != 0 ? BitmapFactory.decodeResource(context.getResources(), id) : null;
    }

    /** 0 when no colour is set. */
    public int getMetaColor() {
        int colorRes = getMetaData().getInt(META_COLOR, 0);
        // getColor with a theme argument needs API level 23 or later.
        return colorRes != 0 ? context.getResources().getColor(colorRes, null) : 0;
    }

    public Uri getSoundResourceUri(String sound) {
        return Util.getSoundResourceUri(sound, context);
    }

    /** A push with its own sound keeps only lights and vibration from the defaults. */
    public int getDefaults(String sound) {
        return getSoundResourceUri(sound) != null
                ? Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE
                : Notification.DEFAULT_ALL;
    }

    private Bundle getMetaData() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) return info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Bundle();
    }
}
