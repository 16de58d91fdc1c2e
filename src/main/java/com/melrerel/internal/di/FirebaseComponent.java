/*
 * Singleton-scoped component built from four modules; its single method fills the injectable
 * members of MappMessagingService.
 */
package com.melrerel.internal.di;

import com.melrerel.push.fcm.MappMessagingService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ServicesModule.class, ContextModule.class, ConfigurationModule.class, PushModule.class})
public interface FirebaseComponent {

    void inject(MappMessagingService service);
}
