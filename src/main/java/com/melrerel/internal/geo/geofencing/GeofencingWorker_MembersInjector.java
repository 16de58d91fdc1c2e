/*
 * Dagger members injector for GeofencingWorker. It holds providers for the event bus and the
 * geofencing processor. On injectMembers it takes one instance from each and assigns it directly
 * to the worker's package-private fields. The static create overloads accept either Dagger
 * providers or javax.inject providers, which are wrapped with Providers.asDaggerProvider.
 */
package com.melrerel.internal.geo.geofencing;

import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GeofencingWorker_MembersInjector implements MembersInjector<GeofencingWorker> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GeofencingProcessor> geofencingProcessorProvider;

  public GeofencingWorker_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<GeofencingProcessor> geofencingProcessorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.geofencingProcessorProvider = geofencingProcessorProvider;
  }

  public static MembersInjector<GeofencingWorker> create(
      Provider<EventBus> eventBusProvider,
      Provider<GeofencingProcessor> geofencingProcessorProvider) {
    return new GeofencingWorker_MembersInjector(eventBusProvider, geofencingProcessorProvider);
  }

  public static MembersInjector<GeofencingWorker> create(
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<GeofencingProcessor> geofencingProcessorProvider) {
    return new GeofencingWorker_MembersInjector(
        Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(geofencingProcessorProvider));
  }

  @Override
  public void injectMembers(GeofencingWorker instance) {
    // Each injectMembers call asks the providers again, so the bindings' scoping decides whether
    // workers share instances.
    injectEventBus(instance, eventBusProvider.get());
    injectGeofencingProcessor(instance, geofencingProcessorProvider.get());
  }

  /**
   * Writing the field directly works only because this injector sits in the same package as
   * GeofencingWorker and the field is package-private.
   */
  @InjectedFieldSignature("com.melrerel.internal.geo.geofencing.GeofencingWorker.eventBus")
  public static void injectEventBus(GeofencingWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.melrerel.internal.geo.geofencing.GeofencingWorker.geofencingProcessor")
  public static void injectGeofencingProcessor(GeofencingWorker instance,
      GeofencingProcessor geofencingProcessor) {
    instance.geofencingProcessor = geofencingProcessor;
  }
}
