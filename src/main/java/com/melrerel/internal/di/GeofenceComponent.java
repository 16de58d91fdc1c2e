/*
 * Dagger component scoped as a singleton over five modules; its two methods fill the injected
 * members of an existing GeofencingWorker or MappGeofencingClient.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.geo.geofencing.GeofencingWorker;
import com.melrerel.internal.geo.geofencing.MappGeofencingClient;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {ContextModule.class, NetworkModule.class, DeviceManagerModule.class, ConfigurationModule.class, PersistenceModule.class})
public interface GeofenceComponent {
    void inject(GeofencingWorker geofencingWorker);

    void inject(MappGeofencingClient mappGeofencingClient);
}
