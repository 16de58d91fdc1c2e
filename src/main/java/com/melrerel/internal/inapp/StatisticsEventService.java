/*
 * Sends an in-app statistics record to the backend in the background without reading the reply.
 * triggerStatisticsInApp wraps the record in a Stats command and sets a push_enabled attribute
 * from the cached device payload. It then looks up the factory registered for Stats and sends the
 * request with a parser that ignores the body. Everything runs on the executor, so the caller
 * returns at once, and any exception is logged there instead of reaching the caller.
 */
package com.melrerel.internal.inapp;

import android.text.TextUtils;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.api.command.Stats;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.common.EmptyResponseParser;
import com.melrerel.internal.network.response.device.DevicePayload;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

public class StatisticsEventService {
    private final NetworkRequestFactoryProducer networkRequestProducer;
    private final EventBus eventBus;
    private final NetworkClient networkClient;
    private final ScheduledExecutorService executorService;
    private final DeviceManager deviceManager;
    private final Logger devLog = LoggerFactory.getDevLogger();

    public StatisticsEventService(NetworkRequestFactoryProducer networkRequestProducer, NetworkClient networkClient, EventBus eventBus, ScheduledExecutorService executorService, DeviceManager deviceManager) {
        this.networkRequestProducer = networkRequestProducer;
        this.networkClient = networkClient;
        this.eventBus = eventBus;
        this.executorService = executorService;
        this.deviceManager = deviceManager;
    }

    public void triggerStatisticsInApp(InAppStatistics inAppStatistics) {
        // The whole build-and-send sequence runs inside this task, so a missing factory or a
        // failing device-cache read is caught and logged by the handler below.
        executorService.submit(()->{
            try {
                Stats stats = new Stats(inAppStatistics);
                HashMap<String ,String> attribute = stats.getDmcMapAttributes();

                DevicePayload devicePayload= deviceManager.getDevicePayloadCached();
                // The value is "true" only when push is enabled and a push token is present.
                // Enabled push without a token, or with an empty token, reports "false".
                if(devicePayload.isPushEnabled() && !TextUtils.isEmpty(devicePayload.getPushToken()))
                    attribute.put("push_enabled", "true");
                else
                    attribute.put("push_enabled", "false");

                // The factory is chosen by the Stats command's runtime class, so the producer must
                // have registered one for Stats.
                NetworkRequestFactory<Stats> factory = networkRequestProducer.getNetworkRequestFactory(stats);
                NetworkRequest networkRequest = factory.createNetworkRequest(stats);
                //not interesting in handling the response
                networkClient.sendRequest(networkRequest , new EmptyResponseParser());
            } catch (Exception e) {
                devLog.e(e);
            }
        });
    }
}
