/*
 * Dagger factory that returns the module's Configuration on each get and fails with a
 * NullPointerException if the module holds null. The static method serves callers that already
 * hold the module.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesConfigurationFactory implements Factory<Configuration> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvidesConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    return providesConfiguration(module);
  }

  public static ConfigurationModule_ProvidesConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesConfigurationFactory(module);
  }

  public static Configuration providesConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfiguration());
  }
}
