/*
 * Dagger factory for the named Analytics binding. It keeps the module and one provider per
 * dependency. On each get it resolves all three dependencies, then runs the module's
 * provideAnalytics through the static helper, which rejects a null result. create and the
 * constructor are equivalent, and the static helper lets callers that already hold the values skip
 * the providers.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;
  private final Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider;
  private final Provider<NetworkClient> networkClientProvider;
  private final Provider<AppExecutors> appExecutorsProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module, Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider, Provider<NetworkClient> networkClientProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.networkRequestFactoryProducerProvider = networkRequestFactoryProducerProvider;
    this.networkClientProvider = networkClientProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public Analytics get() {
    // Providers are read on every call and nothing is cached here, so repeated gets build new
    // SimpleAnalytics objects unless the factory is wrapped by a caching provider.
    return provideAnalytics(module, networkRequestFactoryProducerProvider.get(), networkClientProvider.get(), appExecutorsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module, Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider, Provider<NetworkClient> networkClientProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, networkRequestFactoryProducerProvider, networkClientProvider, appExecutorsProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, AppExecutors appExecutors) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // instead of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(networkRequestFactoryProducer, networkClient, appExecutors));
  }
}
