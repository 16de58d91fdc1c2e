/*
 * Dagger factory for the Application binding; each get calls the module again, so the cast to
 * Application runs on every call unless a caching provider wraps this factory.
 */
package com.melrerel.internal.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ContextModule module;

  public ContextModule_ProvidesApplicationFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static ContextModule_ProvidesApplicationFactory create(ContextModule module) {
    return new ContextModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(ContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
