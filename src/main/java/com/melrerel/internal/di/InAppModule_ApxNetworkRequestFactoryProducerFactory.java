/*
 * Builds the MelrerelDeviceRequestFactoryProducer by handing a Configuration and a Context to
 * InAppModule.apxNetworkRequestFactoryProducer. On each get(), both providers are read,
 * configuration first and then context, and the module's result is null-checked before it is
 * returned.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_ApxNetworkRequestFactoryProducerFactory implements Factory<MelrerelDeviceRequestFactoryProducer> {
  private final InAppModule module;

  private final Provider<Configuration> configProvider;

  private final Provider<Context> contextProvider;

  public InAppModule_ApxNetworkRequestFactoryProducerFactory(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelrerelDeviceRequestFactoryProducer get() {
    // The factory keeps no instance of its own, so every call asks the module again and returns
    // whatever it produces this time.
    return apxNetworkRequestFactoryProducer(module, configProvider.get(), contextProvider.get());
  }

  public static InAppModule_ApxNetworkRequestFactoryProducerFactory create(InAppModule module,
      javax.inject.Provider<Configuration> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both create
    // overloads end up storing the same field type.
    return new InAppModule_ApxNetworkRequestFactoryProducerFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static InAppModule_ApxNetworkRequestFactoryProducerFactory create(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    return new InAppModule_ApxNetworkRequestFactoryProducerFactory(module, configProvider, contextProvider);
  }

  public static MelrerelDeviceRequestFactoryProducer apxNetworkRequestFactoryProducer(
      InAppModule instance, Configuration configuration, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null producer from this binding.
    return Preconditions.checkNotNullFromProvides(instance.apxNetworkRequestFactoryProducer(configuration, context));
  }
}
