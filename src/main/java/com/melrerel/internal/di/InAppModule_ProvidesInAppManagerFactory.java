/*
 * Assembles an InAppManager by handing a DeviceManager and three event services (inbox, statistics
 * and native in-app) to InAppModule.providesInAppManager. The three service providers usually lead
 * to the factories above, so one get() here can trigger the building of each service along with
 * its own network producer, client, executors and event bus. The providers are read in argument
 * order and the result is null-checked. This factory keeps no InAppManager between calls.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.inapp.InAppInboxEventService;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.inapp.NativeInAppEventService;
import com.melrerel.internal.inapp.StatisticsEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InAppModule_ProvidesInAppManagerFactory implements Factory<InAppManager> {
  private final InAppModule module;

  /**
   * The DeviceManager is given to the manager directly and also, separately, to each service
   * through that service's own provider. Whether these are the same object depends on the
   * component's scoping, not on this class.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<InAppInboxEventService> inAppInboxEventServiceProvider;

  private final Provider<StatisticsEventService> statisticsEventServiceProvider;

  private final Provider<NativeInAppEventService> nativeInAppEventServiceProvider;

  public InAppModule_ProvidesInAppManagerFactory(InAppModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InAppInboxEventService> inAppInboxEventServiceProvider,
      Provider<StatisticsEventService> statisticsEventServiceProvider,
      Provider<NativeInAppEventService> nativeInAppEventServiceProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.inAppInboxEventServiceProvider = inAppInboxEventServiceProvider;
    this.statisticsEventServiceProvider = statisticsEventServiceProvider;
    this.nativeInAppEventServiceProvider = nativeInAppEventServiceProvider;
  }

  @Override
  public InAppManager get() {
    // The order of resolution is device manager, inbox service, statistics service, native
    // service. A failure while building an earlier service stops the later ones from being built,
    // and no InAppManager is created.
    return providesInAppManager(module, deviceManagerProvider.get(), inAppInboxEventServiceProvider.get(), statisticsEventServiceProvider.get(), nativeInAppEventServiceProvider.get());
  }

  public static InAppModule_ProvidesInAppManagerFactory create(InAppModule module,
      javax.inject.Provider<DeviceManager> deviceManagerProvider,
      javax.inject.Provider<InAppInboxEventService> inAppInboxEventServiceProvider,
      javax.inject.Provider<StatisticsEventService> statisticsEventServiceProvider,
      javax.inject.Provider<NativeInAppEventService> nativeInAppEventServiceProvider) {
    // Each of the four javax.inject providers is wrapped with Providers.asDaggerProvider before it
    // is stored in the order the constructor expects.
    return new InAppModule_ProvidesInAppManagerFactory(module, Providers.asDaggerProvider(deviceManagerProvider), Providers.asDaggerProvider(inAppInboxEventServiceProvider), Providers.asDaggerProvider(statisticsEventServiceProvider), Providers.asDaggerProvider(nativeInAppEventServiceProvider));
  }

  public static InAppModule_ProvidesInAppManagerFactory create(InAppModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InAppInboxEventService> inAppInboxEventServiceProvider,
      Provider<StatisticsEventService> statisticsEventServiceProvider,
      Provider<NativeInAppEventService> nativeInAppEventServiceProvider) {
    // This overload stores the given providers unchanged.
    return new InAppModule_ProvidesInAppManagerFactory(module, deviceManagerProvider, inAppInboxEventServiceProvider, statisticsEventServiceProvider, nativeInAppEventServiceProvider);
  }

  public static InAppManager providesInAppManager(InAppModule instance,
      DeviceManager deviceManager, InAppInboxEventService inAppInboxEventService,
      StatisticsEventService statService, NativeInAppEventService nativeInAppService) {
    // The statistics and native services reach the module under the parameter names statService
    // and nativeInAppService. A null result from the module throws a NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppManager(deviceManager, inAppInboxEventService, statService, nativeInAppService));
  }
}
