/*
 * Builds two device API requests and sends them through the network client: one asks for the
 * regions to watch, passing the stored regions version and app id, the other reports a region
 * crossing. Each call blocks until the reply is parsed by its own parser and returned as a
 * Response.
 */
package com.melrerel.internal.device;

import android.content.Context;

import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.api.command.Regions;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.common.EmptyPayload;
import com.melrerel.internal.network.response.common.EmptyResponseParser;
import com.melrerel.internal.network.response.region.RegionsPayload;
import com.melrerel.internal.network.response.region.RegionsResponseParser;
import com.melrerel.internal.util.SharedPreferenceUtil;

/** Loads the regions to watch and reports region crossings, on the calling thread. */
public class GeofencingProcessor {
    private final Context context;
    private final NetworkRequestFactoryProducer networkRequestFactoryProducer;
    private final NetworkClient networkClient;

    public GeofencingProcessor(Context context, NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient) {
        this.context = context;
        this.networkRequestFactoryProducer = networkRequestFactoryProducer;
        this.networkClient = networkClient;
    }

    public Response<RegionsPayload> loadGeofenceRegions() {
        // init runs on every load so the preference helper is set up before getInstance is used,
        // even if nothing else has done so yet.
        SharedPreferenceUtil.init(context);
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance();
        // When nothing is stored, version 0 and an empty app id are sent.
        Regions command = new Regions(prefs.getRegionsVersion(0), prefs.getAppId(""));
        return networkClient.sendRequest(networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command), new RegionsResponseParser());
    }

    public Response<EmptyPayload> sendGeofenceCrossingEvent(RegionStatus status) {
        // The crossing reply is parsed into an empty payload, so callers learn only from the
        // Response itself how the request went.
        return networkClient.sendRequest(networkRequestFactoryProducer.getNetworkRequestFactory(status).createNetworkRequest(status), new EmptyResponseParser());
    }
}
