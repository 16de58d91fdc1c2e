/*
 * Assembles the Dagger object graph that supplies geofencing collaborators to GeofencingWorker and
 * MappGeofencingClient. Builder collects the modules, requires the context and configuration
 * modules and defaults the network and device-manager ones, then hands all four to the private
 * implementation. Its initialize step wraps every binding in a provider that creates the object on
 * first use and caches it. As a result, workers and clients injected by one component share a
 * single event bus and a single geofencing processor.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.request.MelrerelDeviceRequestFactoryProducer;
import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.geofencing.GeofencingWorker;
import com.melrerel.internal.geo.geofencing.GeofencingWorker_MembersInjector;
import com.melrerel.internal.geo.geofencing.MappGeofencingClient;
import com.melrerel.internal.geo.geofencing.MappGeofencingClient_MembersInjector;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLSocketFactory;

// DI (Dagger) related classes
public final class DaggerGeofenceComponent {
  /**
   * Never instantiated; builder() is the only way in.
   */
  private DaggerGeofenceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one cached provider per binding. The fields are filled once by initialize during
   * construction and are only read afterwards.
   */
  private static final class GeofenceComponentImpl implements GeofenceComponent {
    private final GeofenceComponentImpl geofenceComponentImpl = this;

    private Provider<EventBus> providesEventBusProvider;

    private Provider<Context> contextProvider;

    private Provider<Configuration> providesConfigurationProvider;

    private Provider<MelrerelDeviceRequestFactoryProducer> networkRequestFactoryProducerProvider;

    private Provider<NetworkRequestFactoryProducer> networkRequestFactoryProducerProvider2;

    private Provider<SSLSocketFactory> provideSocketFactoryProvider;

    private Provider<NetworkClient> providesNetworkClientProvider;

    private Provider<GeofencingProcessor> provideGeofencingProcessorProvider;

    private Provider<ScheduledExecutorService> providesExecutorServiceProvider;

    private Provider<AppExecutors> provideAppExecutorsProvider;

    private GeofenceComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam,
        DeviceManagerModule deviceManagerModuleParam,
        ConfigurationModule configurationModuleParam) {

      initialize(contextModuleParam, networkModuleParam, deviceManagerModuleParam, configurationModuleParam);

    }

    /**
     * Each factory captures the provider fields it depends on, so a field must be assigned before
     * any line that passes it in. If it were not, the factory would hold null and fail on its
     * first get(). For example, the geofencing processor line needs context, the request factory
     * producer chain and the network client, and all of these are assigned above it.
     * DoubleCheck.provider makes each binding get built on the first get() and reused after that.
     */
    private void initialize(final ContextModule contextModuleParam, final NetworkModule networkModuleParam,
        final DeviceManagerModule deviceManagerModuleParam,
        final ConfigurationModule configurationModuleParam) {
      this.providesEventBusProvider = DoubleCheck.provider(ContextModule_ProvidesEventBusFactory.create(contextModuleParam));
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));
      this.providesConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvidesConfigurationFactory.create(configurationModuleParam));
      this.networkRequestFactoryProducerProvider = DoubleCheck.provider(DeviceManagerModule_NetworkRequestFactoryProducerFactory.create(deviceManagerModuleParam, providesConfigurationProvider, contextProvider));
      // The network module turns the device-manager producer, which is built from configuration
      // and context, into the request factory producer that the geofencing processor uses.
      this.networkRequestFactoryProducerProvider2 = DoubleCheck.provider(NetworkModule_NetworkRequestFactoryProducerFactory.create(networkModuleParam, networkRequestFactoryProducerProvider));
      this.provideSocketFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideSocketFactoryFactory.create(networkModuleParam));
      this.providesNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkClientFactory.create(networkModuleParam, provideSocketFactoryProvider));
      this.provideGeofencingProcessorProvider = DoubleCheck.provider(DeviceManagerModule_ProvideGeofencingProcessorFactory.create(deviceManagerModuleParam, contextProvider, networkRequestFactoryProducerProvider2, providesNetworkClientProvider));
      this.provideAppExecutorsProvider = DoubleCheck.provider(NetworkModule_ProvideAppExecutorsFactory.create(networkModuleParam));
      // Derived from the app executors; only the MappGeofencingClient injection reads it.
      this.providesExecutorServiceProvider = DoubleCheck.provider(DeviceManagerModule_ProvidesExecutorServiceFactory.create(deviceManagerModuleParam, provideAppExecutorsProvider));
    }

    @Override
    public void inject(GeofencingWorker geofencingWorker) {
      injectGeofencingWorker(geofencingWorker);
    }

    @Override
    public void inject(MappGeofencingClient mappGeofencingClient) {
      injectMappGeofencingClient(mappGeofencingClient);
    }

    /**
     * Sets fields on an object that already exists, so the worker must be passed in before it uses
     * its event bus or processor. The first call on a component builds the processor together with
     * its network dependencies.
     */
    private GeofencingWorker injectGeofencingWorker(GeofencingWorker instance) {
      GeofencingWorker_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
      GeofencingWorker_MembersInjector.injectGeofencingProcessor(instance, provideGeofencingProcessorProvider.get());
      return instance;
    }

    /**
     * Does the same as the worker injection plus an executor service. The bus and processor are
     * the same instances any worker injected by this component receives.
     */
    private MappGeofencingClient injectMappGeofencingClient(MappGeofencingClient instance) {
      MappGeofencingClient_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
      MappGeofencingClient_MembersInjector.injectGeofencingProcessor(instance, provideGeofencingProcessorProvider.get());
      MappGeofencingClient_MembersInjector.injectExecutorService(instance, providesExecutorServiceProvider.get());
      return instance;
    }
  }

  // DI (Dagger) related classes
  public static final class Builder {
    private ContextModule contextModule;

    private NetworkModule networkModule;

    private DeviceManagerModule deviceManagerModule;

    private ConfigurationModule configurationModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder deviceManagerModule(DeviceManagerModule deviceManagerModule) {
      this.deviceManagerModule = Preconditions.checkNotNull(deviceManagerModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    /**
     * Null-checks the module and then discards it, because no binding in this component reads it.
     */
    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * The context and configuration modules have no default, so build() throws
     * IllegalStateException if either was never set. The network and device-manager modules fall
     * back to new instances. Building twice from one builder gives two components that share
     * module objects, but each component caches its own instances.
     */
    public GeofenceComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (deviceManagerModule == null) {
        this.deviceManagerModule = new DeviceManagerModule();
      }
      Preconditions.checkBuilderRequirement(configurationModule, ConfigurationModule.class);
      return new GeofenceComponentImpl(contextModule, networkModule, deviceManagerModule, configurationModule);
    }
  }
}
