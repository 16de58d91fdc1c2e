/*
 * Maps command classes to request factories and returns the factory for a given command. The
 * constructor registers one StatisticsEventRequestFactory, keyed by Stats and built from the base
 * URL, SDK key and device id. The lookup uses the command's exact runtime class, so any class
 * other than Stats gets null.
 */
package com.melrerel.internal.inapp.api;

import com.melrerel.internal.inapp.api.command.Stats;
import com.melrerel.internal.inapp.api.event.StatisticsEventRequestFactory;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the statistics request factory for Stats commands; other commands get null.
 */
public class StatisticsRequestFactoryProducer implements NetworkRequestFactoryProducer {
    private final Map<Class<? extends Networkable>, NetworkRequestFactory<? extends Networkable>> factoryMap = new HashMap<>();

    public StatisticsRequestFactoryProducer(final String baseUrl, final String sdkKey, String deviceID) {
        factoryMap.put(Stats.class, new StatisticsEventRequestFactory(baseUrl, sdkKey, deviceID));
    }

    @Override
    public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable) {
        // The map is keyed by Class, so a subclass of Stats does not match the Stats entry.
        return (NetworkRequestFactory<T>) factoryMap.get(networkable.getClass());
    }
}
