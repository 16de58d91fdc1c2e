/*
 * Dagger factory for SdkLifecycleManager. It holds the module plus one provider for each of the
 * four dependencies. get resolves them in the order tracker, event bus, decision engine,
 * persistence and passes them to the module method through the static helper, which rejects a null
 * result with a NullPointerException. create is a static alias for the constructor.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.SdkLifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.persistence.Persistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextModule_ProvidesSdkLifecycleManagerFactory implements Factory<SdkLifecycleManager> {
  private final ContextModule module;
  private final Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UpdatesDecisionEngine> updatesDecisionEngineProvider;
  private final Provider<Persistence> persistenceProvider;

  public ContextModule_ProvidesSdkLifecycleManagerFactory(ContextModule module, Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider, Provider<EventBus> eventBusProvider, Provider<UpdatesDecisionEngine> updatesDecisionEngineProvider, Provider<Persistence> persistenceProvider) {
    this.module = module;
    this.applicationLifecycleTrackerProvider = applicationLifecycleTrackerProvider;
    this.eventBusProvider = eventBusProvider;
    this.updatesDecisionEngineProvider = updatesDecisionEngineProvider;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public SdkLifecycleManager get() {
    // Every get resolves all four providers and builds a new manager; singleton behaviour depends
    // on the caller wrapping this factory, as DoubleCheck.provider does for other factories in
    // this package.
    return providesSdkLifecycleManager(module, applicationLifecycleTrackerProvider.get(), eventBusProvider.get(), updatesDecisionEngineProvider.get(), persistenceProvider.get());
  }

  public static ContextModule_ProvidesSdkLifecycleManagerFactory create(ContextModule module, Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider, Provider<EventBus> eventBusProvider, Provider<UpdatesDecisionEngine> updatesDecisionEngineProvider, Provider<Persistence> persistenceProvider) {
    return new ContextModule_ProvidesSdkLifecycleManagerFactory(module, applicationLifecycleTrackerProvider, eventBusProvider, updatesDecisionEngineProvider, persistenceProvider);
  }

  public static SdkLifecycleManager providesSdkLifecycleManager(ContextModule instance, ApplicationLifecycleTracker applicationLifecycleTracker, EventBus eventBus, UpdatesDecisionEngine updatesDecisionEngine, Persistence persistence) {
    // The static form lets a component pass values it has already resolved, skipping the
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.providesSdkLifecycleManager(applicationLifecycleTracker, eventBus, updatesDecisionEngine, persistence));
  }
}
