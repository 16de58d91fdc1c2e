package com.melrerel.internal.service;

import android.os.Handler;

import com.melrerel.internal.analytics.Analytics;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.InAppManager;
import com.melrerel.internal.lifecycle.ActivityStartStopTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.SdkLifecycleManager;
import com.melrerel.internal.push.FcmRender;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MelrerelService_MembersInjector implements MembersInjector<MelrerelService> {
  private final Provider<Handler> mainExecutorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<FcmRender> fcmRenderProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<InAppManager> inAppManagerProvider;
  private final Provider<ActivityStartStopTracker> startStopTrackerProvider;
  private final Provider<SdkLifecycleManager> sdkLifecycleManagerProvider;
  private final Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider;

  public MelrerelService_MembersInjector(Provider<Handler> mainExecutorProvider,
      Provider<EventBus> eventBusProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<FcmRender> fcmRenderProvider, Provider<Analytics> analyticsProvider,
      Provider<InAppManager> inAppManagerProvider,
      Provider<ActivityStartStopTracker> startStopTrackerProvider,
      Provider<SdkLifecycleManager> sdkLifecycleManagerProvider,
      Provider<ApplicationLifecycleTracker> applicationLifecycleTrackerProvider) {
    this.mainExecutorProvider = mainExecutorProvider;
    this.eventBusProvider = eventBusProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.fcmRenderProvider = fcmRenderProvider;
    this.analyticsProvider = analyticsProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.startStopTrackerProvider = startStopTrackerProvider;
    this.sdkLifecycleManagerProvider = sdkLifecycleManagerProvider;
    this.applicationLifecycleTrackerProvider = applicationLifecycleTrackerProvider;
  }

  @Override
  public void injectMembers(MelrerelService instance) {
    injectMainExecutor(instance, mainExecutorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectFcmRender(instance, fcmRenderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectInAppManager(instance, inAppManagerProvider.get());
    injectStartStopTracker(instance, startStopTrackerProvider.get());
    injectSdkLifecycleManager(instance, sdkLifecycleManagerProvider.get());
    injectApplicationLifecycleTracker(instance, applicationLifecycleTrackerProvider.get());
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.mainExecutor")
  public static void injectMainExecutor(MelrerelService instance, Handler mainExecutor) {
    instance.mainExecutor = mainExecutor;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.eventBus")
  public static void injectEventBus(MelrerelService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.deviceManager")
  public static void injectDeviceManager(MelrerelService instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.fcmRender")
  public static void injectFcmRender(MelrerelService instance, FcmRender fcmRender) {
    instance.fcmRender = fcmRender;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.analytics")
  public static void injectAnalytics(MelrerelService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.inAppManager")
  public static void injectInAppManager(MelrerelService instance, InAppManager inAppManager) {
    instance.inAppManager = inAppManager;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.startStopTracker")
  public static void injectStartStopTracker(MelrerelService instance,
      ActivityStartStopTracker startStopTracker) {
    instance.startStopTracker = startStopTracker;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.sdkLifecycleManager")
  public static void injectSdkLifecycleManager(MelrerelService instance,
      SdkLifecycleManager sdkLifecycleManager) {
    instance.sdkLifecycleManager = sdkLifecycleManager;
  }

  @InjectedFieldSignature("com.melrerel.internal.service.MelrerelService.applicationLifecycleTracker")
  public static void injectApplicationLifecycleTracker(MelrerelService instance,
      ApplicationLifecycleTracker applicationLifecycleTracker) {
    instance.applicationLifecycleTracker = applicationLifecycleTracker;
  }
}
