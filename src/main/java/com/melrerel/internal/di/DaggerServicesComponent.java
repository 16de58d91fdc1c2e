/*
 * Assembles the Dagger object graph behind MelrerelService: device management, persistence,
 * lifecycle tracking, analytics, in-app messaging and push rendering. Builder requires the context
 * and configuration modules and defaults the other seven, then constructs the implementation. The
 * implementation's two initialize steps wrap every binding in a provider that builds the object on
 * first get() and caches it. Injecting a MelrerelService pulls nine members from these providers,
 * and every member except the push renderer is shared by all services injected through the same
 * component.
 */
package com.melrerel.internal.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.command.CommandFactory;
import com.melrerel.internal.commandstore.DevicePersistentSnapshot;
import com.melrerel.internal.device.CustomFieldProcessor;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.NativeInAppEventService;
import com.melrerel.internal.inapp.StatisticsEventService;
import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.SdkLifecycleManager;
import com.melrerel.internal.lifecycle.UpdatesDecisionEngine;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Persistence;
import com.melrerel.internal.persistence.PersistenceScheduler;
import com.melrerel.internal.persistence.Serializer;
import com.melrerel.internal.push.FcmRender;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.service.AppExecutors;
import com.melrerel.internal.service.MelrerelService;
import com.melrerel.internal.service.MelrerelService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import javax.net.ssl.SSLSocketFactory;

// DI (Dagger) related classes
public final class DaggerServicesComponent {
  /**
   * Never instantiated; builder() is the only way in.
   */
  private DaggerServicesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps pushModule as a field because the push renderer is obtained by calling the module
   * directly on each injection rather than through a cached provider. Every other binding lives in
   * the provider fields below.
   */
  private static final class ServicesComponentImpl implements ServicesComponent {
    private final PushModule pushModule;

    private final ServicesComponentImpl servicesComponentImpl = this;

    private Provider<EventBus> providesEventBusProvider;

    private Provider<Context> contextProvider;

    private Provider<Configuration> providesConfigurationProvider;

    private Provider<Obfuscator<String>> providesObfuscatorProvider;

    private Provider<CommandFactory> providesCommandFactoryProvider;

    private Provider<Serializer<String>> providesSerializerProvider;

    private Provider<PersistenceScheduler> providesPersistenceSchedulerProvider;

    private Provider<Persistence> providesPersistenceManagerProvider;

    private Provider<DevicePersistentSnapshot> providesDevicePersistentSnapshotProvider;

    /**
     * Serves only as the input to networkRequestFactoryProducerProvider2. The processors and
     * analytics read that second producer, not this one.
     */
    private Provider<MelrerelDeviceRequestFactoryProducer> networkRequestFactoryProducerProvider;

    private Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider2;

    private Provider<SSLSocketFactory> provideSocketFactoryProvider;

    private Provider<NetworkClient> providesNetworkClientProvider;

    private Provider<CustomFieldProcessor> providesSetCustomFieldProcessorProvider;

    private Provider<RegistrationProcessor> getRegistrationProcessorProvider;

    private Provider<AppExecutors> provideAppExecutorsProvider;

    private Provider<DeviceManager> providesDeviceManagerProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<ActivityStartStopTracker> provideActivityStartStopTrackerProvider;

    private Provider<ApplicationLifecycleTracker> provideApplicationLifecycleTrackerProvider;

    private Provider<UpdatesDecisionEngine> providesUpdatesDecisionEngineProvider;

    private Provider<SdkLifecycleManager> providesSdkLifecycleManagerProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * The three in-app producers are each built directly from configuration and context, not from
     * the shared network request factory producer, so each in-app service gets its own producer.
     */
    private Provider<NetworkRequestFactoryProducer> inAppInboxRequestFactoryProducerProvider;

    private Provider<InAppInboxEventService> provideInAppInboxServiceProvider;

    private Provider<NetworkRequestFactoryProducer> statisticsRequestFactoryProducerProvider;

    private Provider<StatisticsEventService> provideStatisticsServiceProvider;

    private Provider<NetworkRequestFactoryProducer> dmcNetworkRequestFactoryProducerProvider;

    private Provider<NativeInAppEventService> provideNativeInEventAppServiceProvider;

    private Provider<InAppManager> providesInAppManagerProvider;

    private Provider<NotificationCreatorFactory> providesNotificationCreatorFactoryProvider;

    private Provider<Handler> provideMainExecutorProvider;

    private ServicesComponentImpl(ContextModule contextModuleParam,
                                  ConfigurationModule configurationModuleParam, ServicesModule servicesModuleParam,
                                  NetworkModule networkModuleParam, PersistenceModule persistenceModuleParam,
                                  DeviceManagerModule deviceManagerModuleParam, PushModule pushModuleParam,
                                  AnalyticsModule analyticsModuleParam, InAppModule inAppModuleParam) {

      this.pushModule = pushModuleParam;
      // The order of the two initialize calls matters. initialize2 passes in providers that
      // initialize assigns: configuration, context, network client, device manager, event bus and
      // app executors. Reversing the calls would leave those captured as null, and the failure
      // would only show on the first get().
      initialize(contextModuleParam, configurationModuleParam, servicesModuleParam, networkModuleParam,
          persistenceModuleParam, deviceManagerModuleParam, pushModuleParam, analyticsModuleParam, inAppModuleParam);
      initialize2(contextModuleParam, configurationModuleParam, servicesModuleParam, networkModuleParam,
          persistenceModuleParam, deviceManagerModuleParam, pushModuleParam, analyticsModuleParam, inAppModuleParam);

    }

    /**
     * Calls the module's provision method directly instead of going through a DoubleCheck
     * provider, so it is rebuilt on every call. Its four inputs come from cached providers, so
     * every FcmRender receives the same context, notification creator factory, configuration and
     * lifecycle tracker.
     */
    private FcmRender fcmRender() {
      return PushModule_ProvidesFcmReaderFactory.providesFcmReader(pushModule, contextProvider.get(), providesNotificationCreatorFactoryProvider.get(), providesConfigurationProvider.get(), provideApplicationLifecycleTrackerProvider.get());
    }

    /**
     * Each factory captures the provider fields passed to it, so every field is assigned before
     * any line that uses it. For example, the persistence manager needs context, the serializer
     * and the scheduler, and the serializer in turn needs the two persistence-module providers
     * assigned just above it. DoubleCheck.provider means nothing here is constructed yet; objects
     * appear on their first get().
     */
    private void initialize(final ContextModule contextModuleParam,
                            final ConfigurationModule configurationModuleParam, final ServicesModule servicesModuleParam,
                            final NetworkModule networkModuleParam, final PersistenceModule persistenceModuleParam,
                            final DeviceManagerModule deviceManagerModuleParam, final PushModule pushModuleParam,
                            final AnalyticsModule analyticsModuleParam, final InAppModule inAppModuleParam) {
      this.providesEventBusProvider = DoubleCheck.provider(ContextModule_ProvidesEventBusFactory.create(contextModuleParam));
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
      this.providesConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesConfigurationFactory.create(configurationModuleParam));
      this.providesObfuscatorProvider = DoubleCheck.provider(PersistenceModule_ProvidesObfuscatorFactory.create(persistenceModuleParam));
      this.providesCommandFactoryProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommandFactoryFactory.create(persistenceModuleParam));
      this.providesSerializerProvider = DoubleCheck.provider(PersistenceModule_ProvidesSerializerFactory.create(persistenceModuleParam, providesObfuscatorProvider, providesCommandFactoryProvider));
      this.providesPersistenceSchedulerProvider = DoubleCheck.provider(PersistenceModule_ProvidesPersistenceSchedulerFactory.create(persistenceModuleParam));
      this.providesPersistenceManagerProvider = DoubleCheck.provider(PersistenceModule_ProvidesPersistenceManagerFactory.create(persistenceModuleParam, contextProvider, providesSerializerProvider, providesPersistenceSchedulerProvider));
      this.providesDevicePersistentSnapshotProvider = DoubleCheck.provider(DeviceManagerModule_ProvidesDevicePersistentSnapshotFactory.create(deviceManagerModuleParam, providesPersistenceManagerProvider));
      this.networkRequestFactoryProducerProvider = DoubleCheck.provider(DeviceManagerModule_NetworkRequestFactoryProducerFactory.create(deviceManagerModuleParam, providesConfigurationProvider, contextProvider));
      // The network module turns the producer built from configuration and context into the shared
      // request factory producer. The custom field processor, the registration processor and
      // analytics all read it.
      networkRequestFactoryProducerProvider2 = DoubleCheck.provider(NetworkModule_NetworkRequestFactoryProducerFactory.create(networkModuleParam, networkRequestFactoryProducerProvider));
      this.provideSocketFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideSocketFactoryFactory.create(networkModuleParam));
      this.providesNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkClientFactory.create(networkModuleParam, provideSocketFactoryProvider));
      this.providesSetCustomFieldProcessorProvider = DoubleCheck.provider(DeviceManagerModule_ProvidesSetCustomFieldProcessorFactory.create(deviceManagerModuleParam, networkRequestFactoryProducerProvider2, providesNetworkClientProvider));
      this.getRegistrationProcessorProvider = DoubleCheck.provider(DeviceManagerModule_GetRegistrationProcessorFactory.create(deviceManagerModuleParam, networkRequestFactoryProducerProvider2, providesNetworkClientProvider));
      this.provideAppExecutorsProvider = DoubleCheck.provider(NetworkModule_ProvideAppExecutorsFactory.create(networkModuleParam));
      // The first get() on this provider builds whatever is not built yet: context and
      // configuration, the persistence chain behind the snapshot, both request factory producers,
      // the network client with its socket factory for the two processors, and the app executors.
      // Later get() calls return the same DeviceManager.
      this.providesDeviceManagerProvider = DoubleCheck.provider(DeviceManagerModule_ProvidesDeviceManagerFactory.create(deviceManagerModuleParam, contextProvider, providesConfigurationProvider, providesDevicePersistentSnapshotProvider, providesSetCustomFieldProcessorProvider, getRegistrationProcessorProvider, provideAppExecutorsProvider));
      this.providesApplicationProvider = DoubleCheck.provider(ContextModule_ProvidesApplicationFactory.create(contextModuleParam));
      this.provideActivityStartStopTrackerProvider = DoubleCheck.provider(ServicesModule_ProvideActivityStartStopTrackerFactory.create(servicesModuleParam, providesApplicationProvider));
      // The lifecycle tracker wraps the start/stop tracker, which wraps the Application.
      // MelrerelService receives both trackers, and these are the same instances that fcmRender()
      // passes on.
      this.provideApplicationLifecycleTrackerProvider = DoubleCheck.provider(ServicesModule_ProvideApplicationLifecycleTrackerFactory.create(servicesModuleParam, provideActivityStartStopTrackerProvider));
      this.providesUpdatesDecisionEngineProvider = DoubleCheck.provider(ServicesModule_ProvidesUpdatesDecisionEngineFactory.create(servicesModuleParam));
      // Combines lifecycle tracking, the event bus, the updates decision engine and persistence,
      // so its first get() also creates the persistence manager if the device manager has not
      // already done so.
      this.providesSdkLifecycleManagerProvider = DoubleCheck.provider(ContextModule_ProvidesSdkLifecycleManagerFactory.create(contextModuleParam, provideApplicationLifecycleTrackerProvider, providesEventBusProvider, providesUpdatesDecisionEngineProvider, providesPersistenceManagerProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, networkRequestFactoryProducerProvider2, providesNetworkClientProvider, provideAppExecutorsProvider));
      this.inAppInboxRequestFactoryProducerProvider = DoubleCheck.provider(InAppModule_InAppInboxRequestFactoryProducerFactory.create(inAppModuleParam, providesConfigurationProvider, contextProvider));
      // Receives the device manager provider, so building the inbox service also builds the whole
      // device chain above.
      this.provideInAppInboxServiceProvider = DoubleCheck.provider(InAppModule_ProvideInAppInboxServiceFactory.create(inAppModuleParam, inAppInboxRequestFactoryProducerProvider, providesNetworkClientProvider, provideAppExecutorsProvider, providesDeviceManagerProvider));
    }

    /**
     * Finishes the wiring with the statistics, native in-app, in-app manager, notification and
     * main-thread bindings. Every provider passed in here was assigned either in initialize or
     * earlier in this method.
     */
    private void initialize2(final ContextModule contextModuleParam,
                             final ConfigurationModule configurationModuleParam, final ServicesModule servicesModuleParam,
                             final NetworkModule networkModuleParam, final PersistenceModule persistenceModuleParam,
                             final DeviceManagerModule deviceManagerModuleParam, final PushModule pushModuleParam,
                             final AnalyticsModule analyticsModuleParam, final InAppModule inAppModuleParam) {
      this.statisticsRequestFactoryProducerProvider = DoubleCheck.provider(InAppModule_StatisticsRequestFactoryProducerFactory.create(inAppModuleParam, providesConfigurationProvider, contextProvider));
      // Besides its own producer and the network client, the statistics service also takes the
      // event bus, app executors and device manager.
      this.provideStatisticsServiceProvider = DoubleCheck.provider(InAppModule_ProvideStatisticsServiceFactory.create(inAppModuleParam, statisticsRequestFactoryProducerProvider, providesNetworkClientProvider, providesEventBusProvider, provideAppExecutorsProvider, providesDeviceManagerProvider));
      this.dmcNetworkRequestFactoryProducerProvider = DoubleCheck.provider(InAppModule_DmcNetworkRequestFactoryProducerFactory.create(inAppModuleParam, providesConfigurationProvider, contextProvider));
      this.provideNativeInEventAppServiceProvider = DoubleCheck.provider(InAppModule_ProvideNativeInEventAppServiceFactory.create(inAppModuleParam, dmcNetworkRequestFactoryProducerProvider, providesNetworkClientProvider, providesDeviceManagerProvider, providesEventBusProvider, provideAppExecutorsProvider));
      // Combines the device manager with the three in-app services, each of which sits on its own
      // request factory producer.
      this.providesInAppManagerProvider = DoubleCheck.provider(InAppModule_ProvidesInAppManagerFactory.create(inAppModuleParam, providesDeviceManagerProvider, provideInAppInboxServiceProvider, provideStatisticsServiceProvider, provideNativeInEventAppServiceProvider));
      // Read only by fcmRender(). Because it is cached, every FcmRender shares one notification
      // creator factory.
      this.providesNotificationCreatorFactoryProvider = DoubleCheck.provider(PushModule_ProvidesNotificationCreatorFactoryFactory.create(pushModuleParam, contextProvider, providesConfigurationProvider));
      // Created once and handed to every injected MelrerelService as its main executor.
      this.provideMainExecutorProvider = DoubleCheck.provider(ServicesModule_ProvideMainExecutorFactory.create(servicesModuleParam));
    }

    @Override
    public void inject(MelrerelService melrerelService) {
      // Delegates to the member injection; the returned instance is dropped because its fields
      // were set on the object passed in.
      injectMelrerelService(melrerelService);
    }

    /**
     * Injection order follows the member list. Each get() on a provider not yet used builds that
     * binding along with its dependencies, so the first MelrerelService injection does most of the
     * construction work.
     */
    private MelrerelService injectMelrerelService(MelrerelService instance) {
      MelrerelService_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
      MelrerelService_MembersInjector.injectDeviceManager(instance, providesDeviceManagerProvider.get());
      MelrerelService_MembersInjector.injectSdkLifecycleManager(instance, providesSdkLifecycleManagerProvider.get());
      MelrerelService_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      MelrerelService_MembersInjector.injectInAppManager(instance, providesInAppManagerProvider.get());
      // This is the only member that is created fresh for each injected MelrerelService rather than
      // shared across injections.
      MelrerelService_MembersInjector.injectFcmRender(instance, fcmRender());
      MelrerelService_MembersInjector.injectStartStopTracker(instance, provideActivityStartStopTrackerProvider.get());
      MelrerelService_MembersInjector.injectApplicationLifecycleTracker(instance, provideApplicationLifecycleTrackerProvider.get());
      MelrerelService_MembersInjector.injectMainExecutor(instance, provideMainExecutorProvider.get());
      return instance;
    }
  }

  // DI (Dagger) related classes
  public static final class Builder {
    /**
     * Fields stay null until a setter runs. build() then either fills them with defaults or
     * rejects the missing required ones.
     */
    private ContextModule contextModule;

    private ConfigurationModule configurationModule;

    private ServicesModule servicesModule;

    private NetworkModule networkModule;

    private PersistenceModule persistenceModule;

    private DeviceManagerModule deviceManagerModule;

    private PushModule pushModule;

    private AnalyticsModule analyticsModule;

    private InAppModule inAppModule;

    private Builder() {
    }

    /**
     * Every setter rejects null at once through checkNotNull, so passing a null module fails here
     * instead of being replaced by a default in build().
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder deviceManagerModule(DeviceManagerModule deviceManagerModule) {
      this.deviceManagerModule = Preconditions.checkNotNull(deviceManagerModule);
      return this;
    }

    public Builder pushModule(PushModule pushModule) {
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder inAppModule(InAppModule inAppModule) {
      this.inAppModule = Preconditions.checkNotNull(inAppModule);
      return this;
    }

    /**
     * The context module is checked first and then the configuration module; a missing one throws
     * IllegalStateException naming its class. The other seven modules are replaced by new
     * instances when absent. Building twice from one builder shares the module objects, but the
     * second component has its own cached instances.
     */
    public ServicesComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (deviceManagerModule == null) {
        this.deviceManagerModule = new DeviceManagerModule();
      }
      if (pushModule == null) {
        this.pushModule = new PushModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (inAppModule == null) {
        this.inAppModule = new InAppModule();
      }
      return new ServicesComponentImpl(contextModule, configurationModule, servicesModule, networkModule, persistenceModule, deviceManagerModule, pushModule, analyticsModule, inAppModule);
    }
  }
}
