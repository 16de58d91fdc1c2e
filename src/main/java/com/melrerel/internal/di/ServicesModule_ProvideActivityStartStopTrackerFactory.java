/*
 * Adapts ServicesModule.provideActivityStartStopTracker to Dagger's Factory interface. Each get()
 * pulls the Application from its provider, passes it to the module method and, through
 * Preconditions.checkNotNullFromProvides, throws if the result is null. The two create overloads
 * differ only in whether the incoming provider is a javax.inject one, which is wrapped by
 * Providers.asDaggerProvider.
 */
package com.melrerel.internal.di;

import android.app.Application;

import com.melrerel.internal.lifecycle.ActivityStartStopTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServicesModule_ProvideActivityStartStopTrackerFactory implements Factory<ActivityStartStopTracker> {
  private final ServicesModule module;

  private final Provider<Application> applicationProvider;

  public ServicesModule_ProvideActivityStartStopTrackerFactory(ServicesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityStartStopTracker get() {
    // The Application is fetched on every call, but once the module has cached its tracker, later
    // calls return that tracker regardless of the argument.
    return provideActivityStartStopTracker(module, applicationProvider.get());
  }

  public static ServicesModule_ProvideActivityStartStopTrackerFactory create(ServicesModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new ServicesModule_ProvideActivityStartStopTrackerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static ServicesModule_ProvideActivityStartStopTrackerFactory create(ServicesModule module,
      Provider<Application> applicationProvider) {
    return new ServicesModule_ProvideActivityStartStopTrackerFactory(module, applicationProvider);
  }

  /**
   * This static form lets generated component code call the module without building a factory
   * object.
   */
  public static ActivityStartStopTracker provideActivityStartStopTracker(ServicesModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityStartStopTracker(app));
  }
}
