/*
 * Declares the push bindings. A Singleton NotificationCreatorFactory is made from Context and
 * Configuration. An unscoped FcmRender is built from that factory plus Context, Configuration and
 * ApplicationLifecycleTracker.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.push.FcmRender;
import com.melrerel.internal.push.NotificationCreatorFactory;
import com.melrerel.internal.push.notification.DefaultNotificationCreatorFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PushModule {

    /**
     * Unscoped, and each call constructs a new FcmRender, so every injection gets its own
     * instance.
     */
    @Provides
    public FcmRender providesFcmReader(Context context,
                                           NotificationCreatorFactory notificationCreatorFactory,
                                           Configuration configuration,
                                           ApplicationLifecycleTracker applicationLifecycleTracker){
        return new FcmRender(context, notificationCreatorFactory, configuration, applicationLifecycleTracker);
    }

    /**
     * Singleton within the Singleton ServicesComponent, so one component hands the same
     * DefaultNotificationCreatorFactory to every FcmRender it builds.
     */
    @Provides
    @Singleton
    public NotificationCreatorFactory providesNotificationCreatorFactory(Context context, Configuration configuration){
        return new DefaultNotificationCreatorFactory(context, configuration);
    }
}
