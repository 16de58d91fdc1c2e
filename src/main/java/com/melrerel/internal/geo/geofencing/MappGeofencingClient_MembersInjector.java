/*
 * Dagger members injector for MappGeofencingClient, holding providers for the event bus, the
 * geofencing processor and the scheduled executor. injectMembers takes one instance from each
 * provider and writes it directly to the client's package-private fields, in that order. The
 * create overloads accept Dagger providers as they are, or javax.inject providers wrapped with
 * Providers.asDaggerProvider.
 */
package com.melrerel.internal.geo.geofencing;

import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.concurrent.ScheduledExecutorService;

public final class MappGeofencingClient_MembersInjector implements MembersInjector<MappGeofencingClient> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GeofencingProcessor> geofencingProcessorProvider;

  /**
   * Supplies the executor on which MappGeofencingClient runs its region fetch.
   */
  private final Provider<ScheduledExecutorService> executorServiceProvider;

  public MappGeofencingClient_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<GeofencingProcessor> geofencingProcessorProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.geofencingProcessorProvider = geofencingProcessorProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<MappGeofencingClient> create(Provider<EventBus> eventBusProvider,
      Provider<GeofencingProcessor> geofencingProcessorProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    return new MappGeofencingClient_MembersInjector(eventBusProvider, geofencingProcessorProvider, executorServiceProvider);
  }

  public static MembersInjector<MappGeofencingClient> create(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<GeofencingProcessor> geofencingProcessorProvider,
      javax.inject.Provider<ScheduledExecutorService> executorServiceProvider) {
    // Wraps each javax.inject provider so both overloads end in the same constructor.
    return new MappGeofencingClient_MembersInjector(Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(geofencingProcessorProvider), Providers.asDaggerProvider(executorServiceProvider));
  }

  @Override
  public void injectMembers(MappGeofencingClient instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectGeofencingProcessor(instance, geofencingProcessorProvider.get());
    // The executor must be set before getRegions submits its task. This holds because the client
    // injects itself in its constructor, before start or updateRegions call getRegions.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  @InjectedFieldSignature("com.melrerel.internal.geo.geofencing.MappGeofencingClient.eventBus")
  public static void injectEventBus(MappGeofencingClient instance, EventBus eventBus) {
    // Direct field writes rely on this class sharing MappGeofencingClient's package, since the
    // fields are package-private.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.melrerel.internal.geo.geofencing.MappGeofencingClient.geofencingProcessor")
  public static void injectGeofencingProcessor(MappGeofencingClient instance,
      GeofencingProcessor geofencingProcessor) {
    instance.geofencingProcessor = geofencingProcessor;
  }

  @InjectedFieldSignature("com.melrerel.internal.geo.geofencing.MappGeofencingClient.executorService")
  public static void injectExecutorService(MappGeofencingClient instance,
      ScheduledExecutorService executorService) {
    // Each client instance receives whatever executor the provider returns on this call; whether
    // instances share it depends on the binding's scope.
    instance.executorService = executorService;
  }
}
