/*
 * Creates a StatisticsEventService through InAppModule.provideStatisticsService from five
 * dependencies: a NetworkRequestFactoryProducer, a NetworkClient, an EventBus, AppExecutors and a
 * DeviceManager. The constructor stores the providers without reading them. Each get() resolves
 * all five in argument order, calls the module, and rejects a null result. The factory holds no
 * instance, so repeated get() calls invoke the module every time.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_ProvideStatisticsServiceFactory implements Factory<StatisticsEventService> {
  private final InAppModule module;

  /**
   * The producer is requested by its bare type with no qualifier, so it receives whichever
   * NetworkRequestFactoryProducer the component binds without a name. In a component that includes
   * NetworkModule, that is the device request producer.
   */
  private final Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public InAppModule_ProvideStatisticsServiceFactory(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      Provider<NetworkClient> networkClientProvider, Provider<EventBus> eventBusProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.networkRequestProducerProvider = networkRequestProducerProvider;
    this.networkClientProvider = networkClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public StatisticsEventService get() {
    // The providers are resolved in the order producer, client, event bus, executors, device
    // manager. An exception from an earlier provider prevents the later ones from running and the
    // module from being called.
    return provideStatisticsService(module, networkRequestProducerProvider.get(), networkClientProvider.get(), eventBusProvider.get(), appExecutorsProvider.get(), deviceManagerProvider.get());
  }

  public static InAppModule_ProvideStatisticsServiceFactory create(InAppModule module,
      javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      javax.inject.Provider<NetworkClient> networkClientProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<DeviceManager> deviceManagerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, keeping the same
    // positional order as the constructor. That order has EventBus third and DeviceManager last,
    // unlike the native in-app factory.
    return new InAppModule_ProvideStatisticsServiceFactory(module, Providers.asDaggerProvider(networkRequestProducerProvider), Providers.asDaggerProvider(networkClientProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(appExecutorsProvider), Providers.asDaggerProvider(deviceManagerProvider));
  }

  public static InAppModule_ProvideStatisticsServiceFactory create(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      Provider<NetworkClient> networkClientProvider, Provider<EventBus> eventBusProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    // The providers are stored exactly as given, with no wrapping.
    return new InAppModule_ProvideStatisticsServiceFactory(module, networkRequestProducerProvider, networkClientProvider, eventBusProvider, appExecutorsProvider, deviceManagerProvider);
  }

  public static StatisticsEventService provideStatisticsService(InAppModule instance,
      NetworkRequestFactoryProducer networkRequestProducer, NetworkClient networkClient,
      EventBus eventBus, AppExecutors appExecutors, DeviceManager deviceManager) {
    // A null from the module method causes a NullPointerException here, so StatisticsEventService
    // consumers always get an object.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticsService(networkRequestProducer, networkClient, eventBus, appExecutors, deviceManager));
  }
}
