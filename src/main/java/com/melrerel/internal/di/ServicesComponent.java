/*
 * Declares the Singleton dependency graph, assembled from nine modules, with MelrerelService as
 * its field-injection target. It also nests a command that carries a fixed type name.
 */
package com.melrerel.internal.di;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.NoNetworkOpCommand;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.service.MelrerelService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ContextModule.class, ConfigurationModule.class, ServicesModule.class, NetworkModule.class, PersistenceModule.class, DeviceManagerModule.class, PushModule.class, AnalyticsModule.class, InAppModule.class})
public interface ServicesComponent {

    // Field injection entry point for MelrerelService.
    void inject(MelrerelService service);

    // A Command over Device that also implements NoNetworkOpCommand. Its type name is the
    // COMMAND_TYPE constant, which equals the simple class name.
    class CleanCommandStoreCommand extends Command<Device> implements NoNetworkOpCommand {

        public static final String COMMAND_TYPE = "CleanCommandStoreCommand";

        @Override
        protected String getCommandType() {
            return COMMAND_TYPE;
        }

        @Override
        public Device apply(Device device) {
            return null;
        }
    }
}
