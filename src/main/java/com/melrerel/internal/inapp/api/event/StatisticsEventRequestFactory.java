/*
 * Builds the statistics network request for a Stats command. It passes the fixed action type
 * "inapp", the command's attribute map, its InAppStatistics payload and the command itself to the
 * inherited create.
 */
package com.melrerel.internal.inapp.api.event;

import com.melrerel.internal.inapp.api.StatisticsNetworkRequestFactory;
import com.melrerel.internal.inapp.api.command.Stats;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;

public class StatisticsEventRequestFactory extends StatisticsNetworkRequestFactory<Stats> {

    private static final String actionType = "inapp";

    private final Logger devLog = LoggerFactory.getDevLogger();

    public StatisticsEventRequestFactory(String baseUrl, String appKey, String appSecret) {
        super(baseUrl, appKey, appSecret);
    }

    @Override
    public NetworkRequest createNetworkRequest(Stats command) {
        // No event name is passed here, unlike the two in-app request factories.
        return create(actionType, command.getDmcMapAttributes(), command.inAppStatistics, command);
    }
}
