/*
 * Keeps one process-wide facade whose methods forward to a MelrerelServiceAdapter built from the
 * options passed to the first engage call. engage(application) reads options saved by an earlier
 * registration and hands them to engage(application, options). Both are synchronized on the class,
 * so only one adapter is ever built, and a failed build clears the instance so a later engage can
 * try again. isReady and getAlias check for an adapter that is not yet set; the other instance
 * methods call it directly.
 */
package com.melrerel;

import android.app.Application;
import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.service.MelrerelServiceAdapter;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.push.PushDataReceiver;

/**
 * Public facade of the SDK: engage() builds the service adapter once, instance() hands it on.
 */
public class Melrerel {
    /**
     * Volatile because instance() reads it without the class lock that engage writes it under.
     */
    private static volatile Melrerel instance;
    /**
     * Static, so getReceiver can be read without an engaged instance; it is written only through
     * setReceiver on an instance.
     */
    private static Class<? extends PushDataReceiver> receiver;
    /**
     * Null from the moment engage publishes the instance until getInstance returns; volatile so
     * readers on other threads see the assignment.
     */
    private volatile MelrerelServiceAdapter adapter;

    public interface OnInitCompletedListener {
        void onInitCompleted(boolean success, Exception exception);
    }

    public static synchronized void engage(Application application, MelrerelOptions options) {
        // Runs on every call, even once engaged, so preferences are ready before anything reads
        // them.
        SharedPreferenceUtil.init(application);
        // The first options win: later calls with other options change nothing.
        if (instance == null) {
            // Set before the adapter is built: the device's first requests, on other threads, ask
            // instance().isReady() while engage is still building it.
            instance = new Melrerel();
            try {
                instance.adapter = MelrerelServiceAdapter.getInstance(application, new Configuration(options));
            } catch (RuntimeException e) {
                // Without this, instance() would keep returning a facade that has no adapter, and
                // no later engage would build one.
                instance = null;
                throw e;
            }
        }
    }

    /** Engages with the options stored by an earlier registration, if none is engaged yet. */
    public static synchronized void engage(Application application) {
        SharedPreferenceUtil.init(application);
        // Null when no earlier registration stored options.
        MelrerelOptions options = SharedPreferenceUtil.getInstance().resolveOptionsFromPreviousRegistration();
        if (instance == null && options != null) {
            // Calls the other synchronized static method while already holding the same class
            // monitor, which Java allows because the lock is re-entrant.
            engage(application, options);
        } else if (instance == null) {
            // Only logs: no exception is thrown and instance() stays null.
            LoggerFactory.getLogger().e("Melrerel.engage(application, options) was never called");
        }
    }

    public static Melrerel instance() {
        return instance;
    }

    /**
     * Static and needs no engage, because it only writes to preferences.
     */
    public static void setOrientation(Context context, int orientation) {
        SharedPreferenceUtil.init(context);
        SharedPreferenceUtil.getInstance().setOrientation(orientation);
    }

    public static Class<? extends PushDataReceiver> getReceiver() {
        return receiver;
    }

    public void setReceiver(Class<? extends PushDataReceiver> receiverClass) {
        receiver = receiverClass;
    }

    public void addInitListener(OnInitCompletedListener listener) {
        adapter.addInitListener(listener);
    }

    public boolean isReady() {
        // False until the adapter is assigned and also reports that it can serve queries.
        return adapter != null && adapter.isQueryReady();
    }

    public RequestStatus setAlias(String alias) {
        return adapter.setAlias(alias, false);
    }

    public String getAlias() {
        return adapter != null ? adapter.getAlias() : null;
    }

    public void setToken(String token) {
        adapter.setToken(token);
    }

    public RequestStatus setPushEnabled(boolean pushEnabled) {
        return adapter.setPushEnabled(pushEnabled);
    }

    public boolean isPushEnabled() {
        return adapter.isPushEnabled();
    }

    public DeviceInfo getDeviceInfo() {
        return adapter.getDeviceInfo();
    }

    public RequestStatus setAttribute(String name, String value) {
        return adapter.setCustomAttribute(name, value);
    }

    public RequestStatus setAttribute(String name, Boolean value) {
        return adapter.setCustomAttribute(name, value);
    }

    public RequestStatus reportPushEvent(PushEvent event) {
        return adapter.reportPushEvent(event);
    }

    public void triggerStatistcs(Context context, InAppStatistics statistics) {
        adapter.sendInAppStatistics(statistics);
    }
}
