/*
 * Adapts ServicesModule.provideApplicationLifecycleTracker to Dagger's Factory interface. get()
 * first resolves the start/stop tracker provider and then hands the tracker to the module, so
 * building this object can trigger creation of the start/stop tracker.
 * Preconditions.checkNotNullFromProvides turns a null module result into an exception.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServicesModule_ProvideApplicationLifecycleTrackerFactory implements Factory<ApplicationLifecycleTracker> {
  private final ServicesModule module;

  private final Provider<ActivityStartStopTracker> activityStartStopTrackerProvider;

  public ServicesModule_ProvideApplicationLifecycleTrackerFactory(ServicesModule module,
      Provider<ActivityStartStopTracker> activityStartStopTrackerProvider) {
    this.module = module;
    this.activityStartStopTrackerProvider = activityStartStopTrackerProvider;
  }

  @Override
  public ApplicationLifecycleTracker get() {
    // The dependency is resolved before the module call on every get(). Once the module's static
    // field is set, the value passed in no longer affects the result.
    return provideApplicationLifecycleTracker(module, activityStartStopTrackerProvider.get());
  }

  /**
   * This overload is for plain javax.inject providers, which are wrapped so that the field always
   * holds a Dagger Provider.
   */
  public static ServicesModule_ProvideApplicationLifecycleTrackerFactory create(
      ServicesModule module,
      javax.inject.Provider<ActivityStartStopTracker> activityStartStopTrackerProvider) {
    return new ServicesModule_ProvideApplicationLifecycleTrackerFactory(module, Providers.asDaggerProvider(activityStartStopTrackerProvider));
  }

  public static ServicesModule_ProvideApplicationLifecycleTrackerFactory create(
      ServicesModule module,
      Provider<ActivityStartStopTracker> activityStartStopTrackerProvider) {
    return new ServicesModule_ProvideApplicationLifecycleTrackerFactory(module, activityStartStopTrackerProvider);
  }

  public static ApplicationLifecycleTracker provideApplicationLifecycleTracker(
      ServicesModule instance, ActivityStartStopTracker startStopTracker) {
    // The module method either returns its cached tracker or constructs one, so this check only
    // guards the contract of a binding that must not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationLifecycleTracker(startStopTracker));
  }
}
