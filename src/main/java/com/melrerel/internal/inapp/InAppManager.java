/*
 * Facade that forwards in-app triggers, inbox fetches and statistics to the matching service,
 * taking the options out of the Configuration for the first two. It also reports whether the
 * cached device payload carries both the hashed device ID and the user ID that the inbox request
 * adds to its attributes.
 */
package com.melrerel.internal.inapp;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.network.response.device.DevicePayload;

import org.json.JSONException;

public class InAppManager {
    private final InAppInboxEventService inAppInboxEventService;
    private final DeviceManager deviceManager;
    private final StatisticsEventService statisticsEventService;
    private final NativeInAppEventService nativeInAppEventService;

    public InAppManager(DeviceManager deviceManager, InAppInboxEventService inAppInboxEventService, StatisticsEventService statisticsEventService, NativeInAppEventService nativeInAppEventService) {
        this.deviceManager = deviceManager;
        this.inAppInboxEventService = inAppInboxEventService;
        this.statisticsEventService = statisticsEventService;
        this.nativeInAppEventService = nativeInAppEventService;
    }

    public void triggerInApp(Context context,String eventName, Configuration configuration) {
        nativeInAppEventService.triggerInAppEvent(context,eventName, configuration.getOptions());
    }

    public void fetchInboxMessages(String eventName,int templateID, Configuration configuration) {
        inAppInboxEventService.triggerInAppInboxEvent(eventName,templateID, configuration.getOptions());
    }

    public void sendInAppStatistics(InAppStatistics inAppStatistics) {
        statisticsEventService.triggerStatisticsInApp(inAppStatistics);
    }

    /**
     * Returns true only when a cached payload exists with both a hashed UDID and a DMC user ID. A
     * missing device manager, or a JSONException while reading the cache, yields false.
     */
    public boolean isDeviceInfoDmcInitialised() {
        try {
            DevicePayload devicePayload = deviceManager !=null ? deviceManager.getDevicePayloadCached() : null ;
            if(devicePayload != null && devicePayload.getUdidHashed()!=null && devicePayload.getDmcUserId()!=null ){
                return true;
            }
        } catch (JSONException e) {
        }
        return false;
    }
}
