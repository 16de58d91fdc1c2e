/*
 * Dagger component implementation used to inject MappMessagingService. The Builder collects four
 * modules, defaulting the services and push modules and requiring the context and configuration
 * modules. FirebaseComponentImpl then wires DoubleCheck-wrapped providers, so each binding is
 * built at most once per component. Injection builds an FcmRender from the context, the
 * notification creator factory, the configuration and the application lifecycle tracker, and sets
 * it on the service.
 */
package com.melrerel.internal.di;

import android.app.Application;
import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.push.FcmRender;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.push.fcm.MappMessagingService;
import com.melrerel.push.fcm.MappMessagingService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerFirebaseComponent {
  private DaggerFirebaseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the singleton providers plus the one module needed at injection time; the other modules
   * are used only while the constructor wires the providers.
   */
  private static final class FirebaseComponentImpl implements FirebaseComponent {
    private final PushModule pushModule;
    private Provider<Context> contextProvider;
    private Provider<Configuration> providesConfigurationProvider;
    private Provider<NotificationCreatorFactory> providesNotificationCreatorFactoryProvider;
    private Provider<Application> providesApplicationProvider;
    private Provider<ActivityStartStopTracker> provideActivityStartStopTrackerProvider;
    private Provider<ApplicationLifecycleTracker> provideApplicationLifecycleTrackerProvider;

    private FirebaseComponentImpl(ServicesModule servicesModuleParam, ContextModule contextModuleParam,
        ConfigurationModule configurationModuleParam, PushModule pushModuleParam) {
      this.pushModule = pushModuleParam;
      // Providers are assigned in dependency order, because each later factory captures the
      // earlier provider fields, so moving a line above one it reads would pass null. For example,
      // the notification creator factory needs contextProvider and providesConfigurationProvider,
      // which are set on the two lines before it.
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
      this.providesConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesConfigurationFactory.create(configurationModuleParam));
      this.providesNotificationCreatorFactoryProvider = DoubleCheck.provider(PushModule_ProvidesNotificationCreatorFactoryFactory.create(pushModuleParam, contextProvider, providesConfigurationProvider));
      // The application provider feeds the activity start/stop tracker, which in turn feeds the
      // application lifecycle tracker below.
      this.providesApplicationProvider = DoubleCheck.provider(ContextModule_ProvidesApplicationFactory.create(contextModuleParam));
      this.provideActivityStartStopTrackerProvider = DoubleCheck.provider(ServicesModule_ProvideActivityStartStopTrackerFactory.create(servicesModuleParam, providesApplicationProvider));
      this.provideApplicationLifecycleTrackerProvider = DoubleCheck.provider(ServicesModule_ProvideApplicationLifecycleTrackerFactory.create(servicesModuleParam, provideActivityStartStopTrackerProvider));
    }

    /**
     * Not cached: every call builds a new FcmRender, though its four dependencies come from the
     * singleton providers.
     */
    private FcmRender fcmRender() {
      return PushModule_ProvidesFcmReaderFactory.providesFcmReader(pushModule, contextProvider.get(), providesNotificationCreatorFactoryProvider.get(), providesConfigurationProvider.get(), provideApplicationLifecycleTrackerProvider.get());
    }

    @Override
    public void inject(MappMessagingService service) {
      // Each inject call sets a new FcmRender on the given service through the members injector.
      MappMessagingService_MembersInjector.injectFcmRender(service, fcmRender());
    }
  }

  public static final class Builder {
    private ServicesModule servicesModule;
    private ContextModule contextModule;
    private ConfigurationModule configurationModule;
    private PushModule pushModule;

    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException, so a module can be left unset but
     * never set to null.
     */
    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    /**
     * Missing services and push modules are replaced by default instances. A missing context or
     * configuration module makes checkBuilderRequirement throw an IllegalStateException naming the
     * class, since both modules need constructor arguments.
     */
    public FirebaseComponent build() {
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      return new FirebaseComponentImpl(servicesModule, contextModule, configurationModule, pushModule);
    }
  }
}
