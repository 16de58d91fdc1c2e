/*
 * Wraps each registration-related command in a network request and returns the parsed server
 * reply. Every public method pairs one command with the parser for its reply and hands both to
 * send. send asks the request factory producer for the factory matching that command, builds the
 * request, and passes it with the parser to the network client. No state is kept between calls
 * besides the two collaborators fixed at construction, so the methods can be called in any order.
 */
package com.melrerel.internal.device;

import com.melrerel.internal.api.command.AppConfigCommand;
import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.api.command.FieldsUpdate;
import com.melrerel.internal.api.command.PushOptInOut;
import com.melrerel.internal.api.command.Register;
import com.melrerel.internal.api.command.SetAlias;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.ResponseParser;
import com.melrerel.internal.network.response.alias.SetAliasPayload;
import com.melrerel.internal.network.response.appconfig.AppConfigPayload;
import com.melrerel.internal.network.response.common.EmptyPayload;
import com.melrerel.internal.network.response.common.EmptyResponseParser;
import com.melrerel.internal.network.response.common.JsonPayloadParser;
import com.melrerel.internal.network.response.device.DevicePayload;
import com.melrerel.internal.network.response.device.DeviceResponseParser;
import com.melrerel.internal.network.response.register.RegisterPayload;
import com.melrerel.internal.network.response.register.RegisterResponseParser;

import java.util.HashSet;

/** The device's registration calls, each sent on the calling thread. */
public class RegistrationProcessor {
    private final NetworkRequestFactoryProducer networkRequestFactoryProducer;
    private final NetworkClient networkClient;

    public RegistrationProcessor(NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient) {
        this.networkRequestFactoryProducer = networkRequestFactoryProducer;
        this.networkClient = networkClient;
    }

    /**
     * The factory is looked up per command from the producer, so the request format follows the
     * command's type, while the parser alone fixes the payload type T of the returned Response.
     */
    private <T, N extends Networkable> Response<T> send(N command, ResponseParser<T> parser) {
        return networkClient.sendRequest(networkRequestFactoryProducer.getNetworkRequestFactory(command).createNetworkRequest(command), parser);
    }

    /**
     * Wraps the device in a fresh Register command on each call.
     */
    public Response<RegisterPayload> register(Device device) {
        return send(new Register(device), new RegisterResponseParser());
    }

    /** Every field the server holds for this device. */
    public Response<DevicePayload> getDevice() {
        // The command is built with a new, empty field set on every call.
        return send(new DeviceInfo(new HashSet<>()), new DeviceResponseParser());
    }

    public Response<AppConfigPayload> getAppConfig(AppConfigCommand command) {
        // The payload constructor is passed to the shared JSON parser, which uses it to create the
        // AppConfigPayload; setAlias below follows the same pattern with SetAliasPayload.
        return send(command, new JsonPayloadParser<>(AppConfigPayload::new));
    }

    public Response<SetAliasPayload> setAlias(SetAlias command) {
        return send(command, new JsonPayloadParser<>(SetAliasPayload::new));
    }

    /**
     * The reply is parsed as EmptyPayload, as it is for subscribeDevice below, so callers learn
     * only the outcome.
     */
    public Response<EmptyPayload> updateDevice(FieldsUpdate command) {
        return send(command, new EmptyResponseParser());
    }

    public Response<EmptyPayload> subscribeDevice(PushOptInOut command) {
        return send(command, new EmptyResponseParser());
    }
}
