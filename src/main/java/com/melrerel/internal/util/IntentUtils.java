/*
 * Reads a Serializable intent extra as the given type; a null intent, a missing extra or a value
 * of another type gives null.
 */
package com.melrerel.internal.util;

import android.content.Intent;

import java.io.Serializable;

public class IntentUtils {
    public static <T extends Serializable> T getSerializable(Intent intent, String key, Class<T> type) {
        Serializable value = intent != null ? intent.getSerializableExtra(key) : null;
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
