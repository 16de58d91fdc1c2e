/*
 * Dagger factory for SimpleEventBus with no dependencies. The factory itself is a lazily created
 * singleton reached through a holder class, while each get() or newInstance() builds a new bus.
 */
package com.melrerel.internal.eventbus;

import dagger.internal.Factory;

public final class SimpleEventBus_Factory implements Factory<SimpleEventBus> {
  @Override
  public SimpleEventBus get() {
    return newInstance();
  }

  public static SimpleEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleEventBus newInstance() {
    return new SimpleEventBus();
  }

  /**
   * INSTANCE is created when create() first touches this class, and JVM class initialization makes
   * that happen only once.
   */
  private static final class InstanceHolder {
    private static final SimpleEventBus_Factory INSTANCE = new SimpleEventBus_Factory();
  }
}
