/*
 * Dagger members injector that sets MappMessagingService.fcmRender from a provider. The create
 * overloads accept either Dagger's own Provider or a javax.inject Provider, and the latter is
 * wrapped with Providers.asDaggerProvider. Each injectMembers call fetches one FcmRender from the
 * provider and assigns it through injectFcmRender.
 */
package com.melrerel.push.fcm;

import com.melrerel.internal.push.FcmRender;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MappMessagingService_MembersInjector implements MembersInjector<MappMessagingService> {
  private final Provider<FcmRender> fcmRenderProvider;

  public MappMessagingService_MembersInjector(Provider<FcmRender> fcmRenderProvider) {
    this.fcmRenderProvider = fcmRenderProvider;
  }

  public static MembersInjector<MappMessagingService> create(Provider<FcmRender> fcmRenderProvider) {
    return new MappMessagingService_MembersInjector(fcmRenderProvider);
  }

  public static MembersInjector<MappMessagingService> create(
      javax.inject.Provider<FcmRender> fcmRenderProvider) {
    return new MappMessagingService_MembersInjector(Providers.asDaggerProvider(fcmRenderProvider));
  }

  @Override
  public void injectMembers(MappMessagingService instance) {
    injectFcmRender(instance, fcmRenderProvider.get());
  }

  public static void injectFcmRender(MappMessagingService instance, FcmRender fcmRender) {
    // Writes the package-private field directly, so this class and the service must stay in the
    // same package.
    instance.fcmRender = fcmRender;
  }
}
