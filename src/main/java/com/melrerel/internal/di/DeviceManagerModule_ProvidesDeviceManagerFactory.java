/*
 * Assembles a DeviceManager from six dependencies: context, configuration, persistent snapshot,
 * custom-field processor, registration processor and AppExecutors. get() pulls each one from its
 * provider in that order and hands them to the static providesDeviceManager, which calls the
 * module method and rejects a null result. The two create overloads differ only in whether the
 * providers are javax.inject ones that need Providers.asDaggerProvider adaptation. Several of
 * these providers lead to other factories of the same module, so one get() may trigger building
 * the snapshot and both processors before the manager itself.
 */
package com.melrerel.internal.di;

import android.content.Context;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.commandstore.DevicePersistentSnapshot;
import com.melrerel.internal.device.CustomFieldProcessor;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.device.RegistrationProcessor;
import com.melrerel.internal.service.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceManagerModule_ProvidesDeviceManagerFactory implements Factory<DeviceManager> {
    private final DeviceManagerModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Configuration> configurationProvider;

    /**
     * The DeviceCommandStore qualifier does not appear in this class. Which snapshot is used
     * depends only on which provider is passed in, and it must be the one serving the qualified
     * binding.
     */
    private final Provider<DevicePersistentSnapshot> persistentSnapshotProvider;

    private final Provider<CustomFieldProcessor> customFieldProcessorProvider;

    private final Provider<RegistrationProcessor> registrationProcessorProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    public DeviceManagerModule_ProvidesDeviceManagerFactory(
            DeviceManagerModule module,
            Provider<Context> contextProvider,
            Provider<Configuration> configurationProvider,
            Provider<DevicePersistentSnapshot> persistentSnapshotProvider,
            Provider<CustomFieldProcessor> customFieldProcessorProvider,
            Provider<RegistrationProcessor> registrationProcessorProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
        this.persistentSnapshotProvider = persistentSnapshotProvider;
        this.customFieldProcessorProvider = customFieldProcessorProvider;
        this.registrationProcessorProvider = registrationProcessorProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public DeviceManager get() {
        // Provider order matches the module method's parameters. All six types differ, so a
        // swapped argument fails compilation instead of silently passing the wrong object.
        return providesDeviceManager(
                module,
                contextProvider.get(),
                configurationProvider.get(),
                persistentSnapshotProvider.get(),
                customFieldProcessorProvider.get(),
                registrationProcessorProvider.get(),
                appExecutorsProvider.get());
    }

    public static DeviceManagerModule_ProvidesDeviceManagerFactory create(
            DeviceManagerModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Configuration> configurationProvider,
            javax.inject.Provider<DevicePersistentSnapshot> persistentSnapshotProvider,
            javax.inject.Provider<CustomFieldProcessor> customFieldProcessorProvider,
            javax.inject.Provider<RegistrationProcessor> registrationProcessorProvider,
            javax.inject.Provider<AppExecutors> appExecutorsProvider) {
        // Each of the six javax.inject providers is adapted, so callers that hold only the
        // standard interface need no dagger.internal type.
        return new DeviceManagerModule_ProvidesDeviceManagerFactory(
                module,
                Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(configurationProvider),
                Providers.asDaggerProvider(persistentSnapshotProvider),
                Providers.asDaggerProvider(customFieldProcessorProvider),
                Providers.asDaggerProvider(registrationProcessorProvider),
                Providers.asDaggerProvider(appExecutorsProvider));
    }

    public static DeviceManagerModule_ProvidesDeviceManagerFactory create(
            DeviceManagerModule module,
            Provider<Context> contextProvider,
            Provider<Configuration> configurationProvider,
            Provider<DevicePersistentSnapshot> persistentSnapshotProvider,
            Provider<CustomFieldProcessor> customFieldProcessorProvider,
            Provider<RegistrationProcessor> registrationProcessorProvider,
            Provider<AppExecutors> appExecutorsProvider) {
        // Providers are stored as given with no null check, so a null provider only fails when
        // get() runs.
        return new DeviceManagerModule_ProvidesDeviceManagerFactory(
                module,
                contextProvider,
                configurationProvider,
                persistentSnapshotProvider,
                customFieldProcessorProvider,
                registrationProcessorProvider,
                appExecutorsProvider);
    }

    public static DeviceManager providesDeviceManager(
            DeviceManagerModule instance,
            Context context,
            Configuration deviceConfig,
            DevicePersistentSnapshot snapshot,
            CustomFieldProcessor setCustomFieldProcessor,
            RegistrationProcessor registrationProcessor,
            AppExecutors appExecutors) {
        // The snapshot parameter here feeds the module's devicePersistentSnapshot argument. A null
        // DeviceManager from the module triggers a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
                instance.providesDeviceManager(
                        context,
                        deviceConfig,
                        snapshot,
                        setCustomFieldProcessor,
                        registrationProcessor,
                        appExecutors));
    }
}
