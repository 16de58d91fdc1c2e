/*
 * Turns an InAppCommand into a network request by handing the inherited create its action type,
 * event, attribute map and the command itself. The base URL, app key and secret go to the base
 * constructor.
 */
package com.melrerel.internal.inapp.api.event;

import com.melrerel.internal.inapp.api.DMCApiNetworkBaseRequestFactory;
import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;

import java.util.HashMap;

public class InAppEventRequestFactory extends DMCApiNetworkBaseRequestFactory<InAppCommand> {

    private final Logger devLog = LoggerFactory.getDevLogger();

    public InAppEventRequestFactory(String baseUrl, String appKey, String appSecret) {
        super(baseUrl, appKey, appSecret);
    }

    @Override
    public NetworkRequest createNetworkRequest(InAppCommand command) {
        HashMap<String, String> dmcAttrs = command.getDmcMapAttributes();
        // The action type comes from the command, so it is null unless setActionType was called
        // before this.
        return create(command.getActionType(), command.event, dmcAttrs, command);
    }
}
