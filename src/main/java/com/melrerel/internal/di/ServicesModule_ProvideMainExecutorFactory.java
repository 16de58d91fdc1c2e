/*
 * Dagger factory for the main-thread Handler. It depends only on the module, and get() itself does
 * not cache anything: each call reaches provideMainExecutor, which builds a new Handler.
 */
package com.melrerel.internal.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvideMainExecutorFactory implements Factory<Handler> {
  private final ServicesModule module;

  public ServicesModule_ProvideMainExecutorFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainExecutor(module);
  }

  public static ServicesModule_ProvideMainExecutorFactory create(ServicesModule module) {
    return new ServicesModule_ProvideMainExecutorFactory(module);
  }

  /**
   * A null result would throw here instead of reaching the caller.
   */
  public static Handler provideMainExecutor(ServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainExecutor());
  }
}
