/*
 * Dagger module with one provider: an Analytics built as SimpleAnalytics from the request factory
 * producer, the network client and the scheduled executor taken from AppExecutors.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.analytics.SimpleAnalytics;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {
    @Provides
    @Singleton
    @Named("SimpleAnalytics")
    public Analytics provideAnalytics(NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, AppExecutors appExecutors) {
        return new SimpleAnalytics(networkRequestFactoryProducer, networkClient, appExecutors.getScheduledExecutorService());
    }
}
