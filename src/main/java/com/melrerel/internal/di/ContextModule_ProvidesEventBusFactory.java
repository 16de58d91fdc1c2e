/*
 * Dagger factory for the EventBus binding; without a caching wrapper, every get creates a new
 * SimpleEventBus, since the module method constructs one per call.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidesEventBusFactory implements Factory<EventBus> {
  private final ContextModule module;

  public ContextModule_ProvidesEventBusFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return providesEventBus(module);
  }

  public static ContextModule_ProvidesEventBusFactory create(ContextModule module) {
    return new ContextModule_ProvidesEventBusFactory(module);
  }

  public static EventBus providesEventBus(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventBus());
  }
}
