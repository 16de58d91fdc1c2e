/*
 * Builds a NativeInAppEventService from five dependencies by calling
 * InAppModule.provideNativeInEventAppService: a NetworkRequestFactoryProducer, a NetworkClient, a
 * DeviceManager, an EventBus and AppExecutors. Construction only stores the providers. get()
 * resolves each one, in argument order, then passes all five to the module and null-checks the
 * result. Nothing is cached between calls, so each get() goes back to the module.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.NativeInAppEventService;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_ProvideNativeInEventAppServiceFactory implements Factory<NativeInAppEventService> {
  private final InAppModule module;

  /**
   * This is the unqualified producer binding, so the component decides which
   * NetworkRequestFactoryProducer instance arrives here.
   */
  private final Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The EventBus is handed to the module together with the network pieces; this factory itself
   * never touches it beyond resolving it.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public InAppModule_ProvideNativeInEventAppServiceFactory(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
      Provider<NetworkClient> networkClientProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.networkRequestFactoryProducerProvider = networkRequestFactoryProducerProvider;
    this.networkClientProvider = networkClientProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public NativeInAppEventService get() {
    // The providers are resolved left to right: producer, client, device manager, event bus,
    // executors. If any of them throws, the remaining providers are skipped and the module is
    // never called.
    return provideNativeInEventAppService(module, networkRequestFactoryProducerProvider.get(), networkClientProvider.get(), deviceManagerProvider.get(), eventBusProvider.get(), appExecutorsProvider.get());
  }

  public static InAppModule_ProvideNativeInEventAppServiceFactory create(InAppModule module,
      javax.inject.Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
      javax.inject.Provider<NetworkClient> networkClientProvider,
      javax.inject.Provider<DeviceManager> deviceManagerProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider) {
    // The wrapping with Providers.asDaggerProvider must keep the constructor's positional order.
    // The parameter order here, with DeviceManager before EventBus and AppExecutors last, differs
    // from the sibling statistics and inbox factories, so copying an argument list between them
    // would not compile or would mismatch.
    return new InAppModule_ProvideNativeInEventAppServiceFactory(module, Providers.asDaggerProvider(networkRequestFactoryProducerProvider), Providers.asDaggerProvider(networkClientProvider), Providers.asDaggerProvider(deviceManagerProvider), Providers.asDaggerProvider(eventBusProvider), Providers.asDaggerProvider(appExecutorsProvider));
  }

  public static InAppModule_ProvideNativeInEventAppServiceFactory create(InAppModule module,
      Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider,
      Provider<NetworkClient> networkClientProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<AppExecutors> appExecutorsProvider) {
    // This overload passes the providers through unchanged, so the caller's provider objects are
    // the ones stored.
    return new InAppModule_ProvideNativeInEventAppServiceFactory(module, networkRequestFactoryProducerProvider, networkClientProvider, deviceManagerProvider, eventBusProvider, appExecutorsProvider);
  }

  public static NativeInAppEventService provideNativeInEventAppService(InAppModule instance,
      NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient,
      DeviceManager deviceManager, EventBus eventBus, AppExecutors appExecutors) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
    // service returned from get() is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeInEventAppService(networkRequestFactoryProducer, networkClient, deviceManager, eventBus, appExecutors));
  }
}
