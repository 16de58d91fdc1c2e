/*
 * Sends custom-attribute and tag commands over the network and hands back the parsed reply. Each
 * public method takes the same two steps: the factory producer picks a request factory for the
 * given command, that factory builds a NetworkRequest, and the NetworkClient sends it with a
 * parser chosen by the method. Only the attribute read uses GetCustomAttributeResponseParser, and
 * every other method expects an empty payload. The class keeps no state beyond the two
 * collaborators given to its constructor.
 */
package com.melrerel.internal.device;

import com.melrerel.internal.api.command.GetCustomAttributes;
import com.melrerel.internal.api.command.SetCustom;
import com.melrerel.internal.api.command.Tags;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.common.EmptyPayload;
import com.melrerel.internal.network.response.common.EmptyResponseParser;
import com.melrerel.internal.network.response.customattributes.GetCustomAttributePayload;
import com.melrerel.internal.network.response.customattributes.GetCustomAttributeResponseParser;

public class CustomFieldProcessor {

    /**
     * Chooses the request factory from the command passed in, so each method relies on it knowing
     * that command's type.
     */
    private final NetworkRequestFactoryProducer networkRequestFactoryProducer;
    /**
     * Sends every built request, and the parser passed with it fixes the payload type of the
     * returned Response.
     */
    private final NetworkClient networkClient;

    /**
     * Both collaborators are stored as given, with no null check, and every method uses both.
     */
    public CustomFieldProcessor(NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient) {
        this.networkRequestFactoryProducer = networkRequestFactoryProducer;
        this.networkClient = networkClient;
    }

    /**
     * The whole collection goes out as one command, so a single request and a single Response
     * cover all of its attributes.
     */
    public Response<EmptyPayload> setCustomAttributes(SetCustom.SetAttributesCollection command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    /**
     * The four setCustomField overloads differ only in command type; Java picks one from the
     * argument's static type, and the producer then picks the matching factory.
     */
    public Response<EmptyPayload> setCustomField(SetCustom.StringAttribute command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    public Response<EmptyPayload> setCustomField(SetCustom.NumericAttribute command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    public Response<EmptyPayload> setCustomField(SetCustom.DateAttribute command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    public Response<EmptyPayload> setCustomField(SetCustom.BooleanAttribute command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    /**
     * The only method whose Response carries data, because its parser turns the reply into a
     * GetCustomAttributePayload.
     */
    public Response<GetCustomAttributePayload> getCustomFields(GetCustomAttributes command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new GetCustomAttributeResponseParser());
    }

    /**
     * Adding and removing tags use separate command types, so each one reaches its own factory.
     */
    public Response<EmptyPayload> addTags(Tags.Add command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }

    /**
     * Like addTags, this expects no data back, only the status held in the Response.
     */
    public Response<EmptyPayload> removeTags(Tags.Remove command) {
        NetworkRequest networkRequest = networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command);
        return networkClient.sendRequest(networkRequest, new EmptyResponseParser());
    }
}
