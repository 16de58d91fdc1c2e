/*
 * Supplies the NetworkRequestFactoryProducer produced by
 * InAppModule.statisticsRequestFactoryProducer from a Configuration and a Context. On each get(),
 * configuration and then context are resolved, handed to the module, and the result is checked for
 * null. No value is cached in between.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_StatisticsRequestFactoryProducerFactory implements Factory<NetworkRequestFactoryProducer> {
  private final InAppModule module;

  private final Provider<Configuration> configProvider;

  private final Provider<Context> contextProvider;

  public InAppModule_StatisticsRequestFactoryProducerFactory(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRequestFactoryProducer get() {
    // Every call reads both providers and invokes the module again, so identity across calls
    // depends on the module or on any scoping applied outside this class.
    return statisticsRequestFactoryProducer(module, configProvider.get(), contextProvider.get());
  }

  public static InAppModule_StatisticsRequestFactoryProducerFactory create(InAppModule module,
      javax.inject.Provider<Configuration> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider so they fit the
    // constructor's parameter types.
    return new InAppModule_StatisticsRequestFactoryProducerFactory(module, Providers.asDaggerProvider(configProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static InAppModule_StatisticsRequestFactoryProducerFactory create(InAppModule module,
      Provider<Configuration> configProvider, Provider<Context> contextProvider) {
    return new InAppModule_StatisticsRequestFactoryProducerFactory(module, configProvider, contextProvider);
  }

  public static NetworkRequestFactoryProducer statisticsRequestFactoryProducer(InAppModule instance,
      Configuration configuration, Context context) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.statisticsRequestFactoryProducer(configuration, context));
  }
}
