/*
 * Dagger module that returns the Configuration given to its constructor; having no no-argument
 * constructor, it must be supplied to a component builder by the caller.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.Configuration;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigurationModule {
    private final Configuration configuration;

    public ConfigurationModule(Configuration configuration) {
        this.configuration = configuration;
    }

    @Provides
    @Singleton
    public Configuration providesConfiguration() {
        return configuration;
    }
}
