/*
 * Declares the network-level bindings: the app executors and a main-thread Handler, an HTTP
 * NetworkClient built on a TLSSocketFactory, a connectivity listener fed by a Context and an
 * EventBus, and the default NetworkRequestFactoryProducer. Every method is @Singleton, so a
 * component creates each value at most once and reuses it.
 */
package com.melrerel.internal.di;

import android.content.Context;
import android.os.Handler;

import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkConnectivityListener;
import com.melrerel.internal.network.impl.HttpNetworkClient;
import com.melrerel.internal.network.impl.TLSSocketFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

@dagger.Module
public class NetworkModule {

    @Provides
    @Singleton
    public AppExecutors provideAppExecutors(){
        return AppExecutors.getInstance();
    }

    @Provides
    @Singleton
    @Named("MainExecutor")
    public Handler provideHandler(AppExecutors app){
        return app.getMainExecutor();
    }

    @Provides
    @Singleton
    public NetworkClient providesNetworkClient(SSLSocketFactory socketFactory){
        // The socket factory comes from provideSocketFactory, so the client is built with the
        // single TLSSocketFactory bound in this module.
        return new HttpNetworkClient(socketFactory);
    }

    @Provides
    @Singleton
    public NetworkConnectivityListener providesNetworkConnectivityListener(Context context, EventBus eventBus){
        // Context and EventBus are not bound here and must be provided elsewhere in the same
        // component.
        return new NetworkConnectivityListener(context, eventBus);
    }

    @Provides
    @Singleton
    public SSLSocketFactory provideSocketFactory(){
        return new TLSSocketFactory();
    }

    @Provides
    @Singleton
    public NetworkRequestFactoryProducer networkRequestFactoryProducer(MelrerelDeviceRequestFactoryProducer deviceRequestFactoryProducer){
        // This binding exposes the device producer under the plain NetworkRequestFactoryProducer
        // type by returning that same object, with no copy or wrapper.
        return deviceRequestFactoryProducer;
    }
}
