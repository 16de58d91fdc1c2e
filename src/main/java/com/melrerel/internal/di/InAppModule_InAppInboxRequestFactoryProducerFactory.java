/*
 * Supplies the NetworkRequestFactoryProducer that InAppModule.inAppInboxRequestFactoryProducer
 * builds from a Configuration and a Context. get() resolves configuration and then context on
 * every call, hands both to the module, and rejects a null result. The factory caches nothing
 * between calls.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_InAppInboxRequestFactoryProducerFactory implements Factory<NetworkRequestFactoryProducer> {
  private final InAppModule module;

  private final Provider<Configuration> configProvider;

  private final Provider<Context> contextProvider;

  public InAppModule_InAppInboxRequestFactoryProducerFactory(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRequestFactoryProducer get() {
    // Both dependencies are fetched fresh from their providers on this call, and the module is
    // invoked again each time.
    return inAppInboxRequestFactoryProducer(module, configProvider.get(), contextProvider.get());
  }

  public static InAppModule_InAppInboxRequestFactoryProducerFactory create(InAppModule module,
      javax.inject.Provider<Configuration> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor
    // receives the same provider type from both create overloads.
    return new InAppModule_InAppInboxRequestFactoryProducerFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static InAppModule_InAppInboxRequestFactoryProducerFactory create(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    return new InAppModule_InAppInboxRequestFactoryProducerFactory(module, configProvider, contextProvider);
  }

  public static NetworkRequestFactoryProducer inAppInboxRequestFactoryProducer(InAppModule instance,
      Configuration configuration, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.inAppInboxRequestFactoryProducer(configuration, context));
  }
}
