/*
 * Sends analytics to the backend off the calling thread: each report wraps request building and
 * sending in a task on the shared scheduled executor and returns at once. A plain Event is sent as
 * is, while a push event is first wrapped in a Statistic. In both cases the producer picks the
 * request factory for that networkable, and the response goes through an empty parser.
 */
package com.melrerel.internal.analytics;

import com.melrerel.analytics.Event;
import com.melrerel.internal.api.command.Statistic;
import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.common.EmptyResponseParser;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public class SimpleAnalytics implements Analytics {

    private final NetworkRequestFactoryProducer networkRequestFactoryProducer;
    private final NetworkClient networkClient;
    private final ScheduledExecutorService executorService;
    public SimpleAnalytics(
            NetworkRequestFactoryProducer networkRequestFactoryProducer,
            NetworkClient networkClient,
            ScheduledExecutorService executorService) {
        this.networkRequestFactoryProducer = networkRequestFactoryProducer;
        this.networkClient = networkClient;
        this.executorService = executorService;
    }

    @Override
    public void reportEvent(final Event event) {
        Callable<Object> asyncTask = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                NetworkRequest request = networkRequestFactoryProducer
                        .getNetworkRequestFactory(event)
                        .createNetworkRequest(event);
                return networkClient.sendRequest(request, new EmptyResponseParser());
            }
        };
        // The returned Future is not kept, so the caller neither waits for the send nor sees its
        // result or any exception thrown inside the task.
        executorService.submit(asyncTask);
    }

    @Override
    public void reportPushEvent(final PushEvent event) {

        Callable<Object> asyncTask = new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The Statistic is built inside the task, on the executor thread rather than on
                // the caller's.
                Statistic statistic = new Statistic(event);
                NetworkRequest request = networkRequestFactoryProducer
                        .getNetworkRequestFactory(statistic)
                        .createNetworkRequest(statistic);
                return networkClient.sendRequest(request, new EmptyResponseParser());
            }
        };

        executorService.submit(asyncTask);


    }

}
