/*
 * Produces an InAppInboxEventService by passing four dependencies to
 * InAppModule.provideInAppInboxService: a NetworkRequestFactoryProducer, a NetworkClient,
 * AppExecutors and a DeviceManager. The constructor only stores the module and the providers, and
 * no dependency is resolved until get(). Each get() pulls all four providers in argument order and
 * null-checks the module's result before returning it. No instance is kept, so every get() returns
 * whatever the module hands back at that moment.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_ProvideInAppInboxServiceFactory implements Factory<InAppInboxEventService> {
  private final InAppModule module;

  /**
   * This provider is unqualified, so it supplies whatever the component binds to the bare
   * NetworkRequestFactoryProducer type. In a component that includes NetworkModule, that is the
   * device request producer returned by NetworkModule.networkRequestFactoryProducer.
   */
  private final Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public InAppModule_ProvideInAppInboxServiceFactory(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.networkRequestProducerProvider = networkRequestProducerProvider;
    this.networkClientProvider = networkClientProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public InAppInboxEventService get() {
    // Java evaluates the arguments left to right, so the providers run in the order producer,
    // client, executors, device manager. An exception thrown by one provider means the later ones
    // are never asked.
    return provideInAppInboxService(module, networkRequestProducerProvider.get(), networkClientProvider.get(), appExecutorsProvider.get(), deviceManagerProvider.get());
  }

  public static InAppModule_ProvideInAppInboxServiceFactory create(InAppModule module,
      javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      javax.inject.Provider<NetworkClient> networkClientProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<DeviceManager> deviceManagerProvider) {
    // All four javax.inject providers are wrapped with Providers.asDaggerProvider before
    // construction. Their order here must match the constructor's parameter order, because two of
    // the types could not be swapped silently but the sequence is positional.
    return new InAppModule_ProvideInAppInboxServiceFactory(module, Providers.asDaggerProvider(networkRequestProducerProvider), Providers.asDaggerProvider(networkClientProvider), Providers.asDaggerProvider(appExecutorsProvider), Providers.asDaggerProvider(deviceManagerProvider));
  }

  public static InAppModule_ProvideInAppInboxServiceFactory create(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestProducerProvider,
      Provider<NetworkClient> networkClientProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new InAppModule_ProvideInAppInboxServiceFactory(module, networkRequestProducerProvider, networkClientProvider, appExecutorsProvider, deviceManagerProvider);
  }

  public static InAppInboxEventService provideInAppInboxService(InAppModule instance,
      NetworkRequestFactoryProducer networkRequestProducer, NetworkClient networkClient,
      AppExecutors appExecutors, DeviceManager deviceManager) {
    // The module method receives the dependencies in the same order as its parameters. A null
    // return becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppInboxService(networkRequestProducer, networkClient, appExecutors, deviceManager));
  }
}
