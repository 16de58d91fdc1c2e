/*
 * Builds the inbox network request for an InAppCommand through the inherited create. It always
 * uses the fixed action type "inapp" and ignores the command's own action type.
 */
package com.melrerel.internal.inapp.api.event;

import com.melrerel.internal.inapp.api.InAppInboxNetworkRequestFactory;
import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;

import java.util.HashMap;

public class InAppInboxEventFactory extends InAppInboxNetworkRequestFactory<InAppCommand> {

    private static final String actionType = "inapp";

    private final Logger devLog = LoggerFactory.getDevLogger();

    public InAppInboxEventFactory(String baseUrl, String appKey, String appSecret) {
        super(baseUrl, appKey, appSecret);
    }

    @Override
    public NetworkRequest createNetworkRequest(InAppCommand command) {
        HashMap<String, String> dmcAttrs = command.getDmcMapAttributes();
        // The event name and attribute map come from the command, and the command is also passed
        // along whole.
        return create(actionType, command.event, dmcAttrs, command);
    }
}
