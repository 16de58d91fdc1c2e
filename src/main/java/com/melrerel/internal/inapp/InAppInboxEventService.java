/*
 * Fetches inbox messages from the backend for an event and hands them to the listener registered
 * with InAppInboxCallback. triggerInAppInboxEvent first checks the app and tenant IDs in the
 * options. It then runs sendRequest on the executor and posts the response back to the main
 * handler, which records the requested template ID and calls handleResponse. The templateId field
 * is the state shared by these steps, and it is only read or written inside that posted runnable.
 * A template ID of -1 asks for the whole list through onInAppInboxMessages. Any other value asks
 * for one matching message through onInAppInboxMessage.
 */
package com.melrerel.internal.inapp;

import android.os.Handler;
import android.text.TextUtils;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.inapp.model.APXInboxMessage;
import com.melrerel.internal.inapp.model.InAppInboxCallback;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.device.DevicePayload;
import com.melrerel.internal.network.response.inbox.InboxPayload;
import com.melrerel.internal.network.response.inbox.InboxResponseParser;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class InAppInboxEventService {
    private final NetworkRequestFactoryProducer networkRequestProducer;
    private final NetworkClient networkClient;
    private final ScheduledExecutorService executorService;
    private final DeviceManager deviceManager;
    private final Handler mainHandler;
    private final Logger devLog = LoggerFactory.getDevLogger();
    /**
     * Template ID of the response now being handled, where -1 means the whole list. It is assigned
     * just before handleResponse runs on the main handler.
     */
    private int templateId =-1;

    public InAppInboxEventService(NetworkRequestFactoryProducer networkRequestProducer, NetworkClient networkClient, ScheduledExecutorService executorService, DeviceManager deviceManager, Handler mainHandler) {
        this.networkRequestProducer = networkRequestProducer;
        this.networkClient = networkClient;
        this.executorService = executorService;
        this.deviceManager = deviceManager;
        this.mainHandler = mainHandler;
    }

    public void triggerInAppInboxEvent(final String eventName,int templated_id, MelrerelOptions options) {

        //-1 requests all inbox messages
        final int requestTemplateId = templated_id;
        //Check if config file is valid (not null) keep it here so whe don't call the SDK BE API without valid info
        if(TextUtils.isEmpty(options.appID)) {
            devLog.e("Null app id received. Please check config file");
            return ;
        }

        // The tenant ID is checked like the app ID, so an options object missing either one sends
        // nothing and notifies no listener.
        if(TextUtils.isEmpty(options.tenantID)) {
            devLog.e("Null tenant id received. Please check config file");
            return ;
        }
        // The network call runs on the executor, and the result is posted to the main handler. The
        // template ID is assigned in the same runnable as handleResponse, so overlapping requests
        // each deliver using their own ID.
        executorService.submit(()->{
            Response<InboxPayload> response  = sendRequest(eventName);
            mainHandler.post(() -> {
                templateId = requestTemplateId;
                handleResponse(response);
            });
        });
    }

    /**
     * Builds an InAppCommand for the event and adds user_id, device_id and alias from the cached
     * device payload to its attribute map. It then sends the command through the factory
     * registered for InAppCommand and parses the reply with InboxResponseParser.
     */
    private Response<InboxPayload> sendRequest(String eventName) {
        try {
            InAppCommand inAppCommand = new InAppCommand(eventName);

            DevicePayload devicePayload = deviceManager.getDevicePayloadCached();
            HashMap<String, String > dmcMapAttribute =  inAppCommand.getDmcMapAttributes();

            if(devicePayload!=null) {
                dmcMapAttribute.put("user_id",devicePayload.getDmcUserId());
                dmcMapAttribute.put("device_id",devicePayload.getUdidHashed());
                dmcMapAttribute.put("alias",devicePayload.getAlias());
                inAppCommand.setDmcMapAttributes(dmcMapAttribute);

                NetworkRequestFactory<InAppCommand> factory = networkRequestProducer.getNetworkRequestFactory(inAppCommand);
                NetworkRequest networkRequest = factory.createNetworkRequest(inAppCommand);
                return networkClient.sendRequest(networkRequest, new InboxResponseParser());
            }
        } catch (Exception e) {
            devLog.e(e);
            // Both callbacks get null, so a caller waiting for either the list or the single
            // message is notified. These calls are posted to the main handler.
            mainHandler.post(() -> {
                if(InAppInboxCallback.getInAppInboxListener()!=null){
                    InAppInboxCallback.getInAppInboxListener().onInAppInboxMessages(null);
                    InAppInboxCallback.getInAppInboxListener().onInAppInboxMessage(null);
                }
            });
            return new Response.Error<>(e ,200);
        }
        // Reached only when no cached device payload exists. No request is sent and no listener
        // callback is posted from here.
        return new Response.Error<>(new Exception("Invalid configuration for Inbox Messages" ), 200);
    }

    /**
     * Routes a successful inbox payload to the listener. With templateId -1, the whole list goes
     * to onInAppInboxMessages, even when it is empty. Otherwise the first message whose template
     * ID equals templateId goes to onInAppInboxMessage, or null goes there when nothing matches.
     * Example: templateId 7 with message template IDs 3, 7, 7 delivers the message at index 1.
     */
    private void handleResponse(Response<InboxPayload> response) {
        if(response.isSuccess() && response.getData()!=null){

            InboxPayload  inboxPayload = (InboxPayload) response.getData().getPayload();

            List<APXInboxMessage> messagesList = inboxPayload.getMessages();
            int selectedTemplateMessage =-1;
            // The listener is fetched once, so every branch below calls the same instance. Each
            // call is skipped when no listener is registered.
            InAppInboxCallback.onInAppInboxMessagesReceived getIncomingInboxEventsListener = InAppInboxCallback.getInAppInboxListener();
            if(!messagesList.isEmpty() ){
                    if(templateId!=-1){
                        boolean isFound = false;
                        // The scan stops at the first match, so later messages with the same
                        // template ID are never delivered.
                        for(int i =0; i< messagesList.size(); i++){
                            if(templateId == messagesList.get(i).getTemplateId()){
                                //break the loop
                                isFound = true;
                                selectedTemplateMessage = i;
                                break;
                            }
                        }

                        if(isFound ==true){
                            if(getIncomingInboxEventsListener!=null) {
                                getIncomingInboxEventsListener.onInAppInboxMessage(messagesList.get(selectedTemplateMessage));
                            }
                        }else{
                            //no message for this template
                            if (getIncomingInboxEventsListener != null) {
                                getIncomingInboxEventsListener.onInAppInboxMessage(null);
                            }
                        }
                    }else{
                        if(getIncomingInboxEventsListener!=null) {
                            getIncomingInboxEventsListener.onInAppInboxMessages(messagesList);
                        }
                    }
            }else{
                // With an empty list, a whole-list request still receives the empty list, while a
                // single-template request receives null.
                if(getIncomingInboxEventsListener!=null) {
                    if(templateId==-1){
                        getIncomingInboxEventsListener.onInAppInboxMessages(messagesList);
                    }else{
                        getIncomingInboxEventsListener.onInAppInboxMessage(null);
                    }
                }
            }
        }
    }
}
