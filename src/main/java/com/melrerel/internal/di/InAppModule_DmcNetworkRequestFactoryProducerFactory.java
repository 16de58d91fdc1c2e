/*
 * Supplies a NetworkRequestFactoryProducer by passing a Configuration and a Context to
 * InAppModule.dmcNetworkRequestFactoryProducer. The constructor only stores the module and the two
 * providers. Nothing is resolved until get(), which reads configuration and then context and
 * null-checks the module's result.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_DmcNetworkRequestFactoryProducerFactory implements Factory<NetworkRequestFactoryProducer> {
  private final InAppModule module;

  private final Provider<Configuration> configProvider;

  private final Provider<Context> contextProvider;

  public InAppModule_DmcNetworkRequestFactoryProducerFactory(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRequestFactoryProducer get() {
    // No instance is kept here, so repeated calls reach the module each time and may yield
    // distinct producers unless the module or the caller keeps one.
    return dmcNetworkRequestFactoryProducer(module, configProvider.get(), contextProvider.get());
  }

  public static InAppModule_DmcNetworkRequestFactoryProducerFactory create(InAppModule module,
      javax.inject.Provider<Configuration> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each incoming javax.inject provider is converted with Providers.asDaggerProvider before it
    // is stored.
    return new InAppModule_DmcNetworkRequestFactoryProducerFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static InAppModule_DmcNetworkRequestFactoryProducerFactory create(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    return new InAppModule_DmcNetworkRequestFactoryProducerFactory(module, configProvider, contextProvider);
  }

  public static NetworkRequestFactoryProducer dmcNetworkRequestFactoryProducer(InAppModule instance,
      Configuration configuration, Context context) {
    // A null return from the module method is turned into a NullPointerException here, not passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.dmcNetworkRequestFactoryProducer(configuration, context));
  }
}
