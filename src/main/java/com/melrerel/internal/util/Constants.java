package com.melrerel.internal.util;

import android.content.Context;

public class Constants {
    /** The notification channel the service adapter registers. */
    public static final String CHANNEL_ID = "channel_id_001";

    /**
     * Every sound maps to the one channel, CHANNEL_ID, whatever the arguments.
     */
    public static String getChennal(Context context, String sound) {
        return CHANNEL_ID;
    }
}
