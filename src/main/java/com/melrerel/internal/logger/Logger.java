/*
 * Thin wrapper over android.util.Log, bound to one tag. Each level method joins its arguments with
 * single spaces using TextUtils.join and logs that string.
 */
package com.melrerel.internal.logger;

import android.util.Log;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * Writes its arguments, joined by spaces, to logcat under one tag.
 */
public class Logger {
    private final String tag;

    /**
     * The constructor is package-private, so instances come from LoggerFactory.
     */
    Logger(String tag) {
        this.tag = tag;
    }

    private static String join(Object... args) {
        return TextUtils.join(" ", Arrays.asList(args));
    }

    public void d(Object... args) {
        Log.d(tag, join(args));
    }

    public void i(Object... args) {
        Log.i(tag, join(args));
    }

    public void w(Object... args) {
        Log.w(tag, join(args));
    }

    public void e(Object... args) {
        Log.e(tag, join(args));
    }

    /**
     * The throwable goes to Log.e as its own argument, so its stack trace is logged after the
     * joined message.
     */
    public void e(Throwable throwable, Object... args) {
        Log.e(tag, join(args), throwable);
    }
}
