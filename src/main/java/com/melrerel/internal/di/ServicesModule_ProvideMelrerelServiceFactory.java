/*
 * Dagger factory supplying MelrerelService. get() resolves the Context and Configuration
 * providers, passes both to ServicesModule.provideMelrerelService and rejects a null result. The
 * first create overload wraps plain javax.inject providers through Providers.asDaggerProvider, and
 * the second takes Dagger providers as they are.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.service.MelrerelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The module builds a new MelrerelService on each call, so every direct get() returns a fresh
 * instance.
 */
public final class ServicesModule_ProvideMelrerelServiceFactory implements Factory<MelrerelService> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  public ServicesModule_ProvideMelrerelServiceFactory(ServicesModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public MelrerelService get() {
    // Context is fetched before Configuration on every call, so any work those providers do
    // happens in that order.
    return provideMelrerelService(module, contextProvider.get(), configurationProvider.get());
  }

  /**
   * Both javax.inject providers are wrapped individually, so the constructor always receives
   * Dagger Provider instances.
   */
  public static ServicesModule_ProvideMelrerelServiceFactory create(ServicesModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Configuration> configurationProvider) {
    return new ServicesModule_ProvideMelrerelServiceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(configurationProvider));
  }

  public static ServicesModule_ProvideMelrerelServiceFactory create(ServicesModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    return new ServicesModule_ProvideMelrerelServiceFactory(module, contextProvider, configurationProvider);
  }

  /**
   * This static form lets component code build the service directly from already resolved
   * arguments, without a factory object.
   */
  public static MelrerelService provideMelrerelService(ServicesModule instance, Context context,
      Configuration config) {
    return Preconditions.checkNotNullFromProvides(instance.provideMelrerelService(context, config));
  }
}
