/*
 * Reflective registry of request factories for inbox commands, with the same lookup rules as the
 * device producer. addFactories runs from the constructor and registers an InAppInboxEventFactory
 * for InAppCommand. That factory is built through its three-String constructor with the base URL,
 * SDK key and device ID. Because factoryClass is bounded to InAppInboxEventFactory, an override of
 * addFactories can register only that class or its subclasses.
 */
package com.melrerel.internal.inapp.api;

import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.inapp.api.event.InAppInboxEventFactory;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Inbox -> Backend request producer for api calls .
 * Produce and return the appropriate request factory based on the request/command type.
 */
public class InAppInboxRequestFactoryProducer implements NetworkRequestFactoryProducer {
    /**
     * Filled once during construction. A command type is present only if its factory was built
     * without an exception.
     */
    private Map<Class<? extends Networkable> , NetworkRequestFactory<? extends Networkable>> factoryMap = new HashMap<>();
    protected final String baseUrl;
    private final String sdkKey;
    private String deviceId;


    public InAppInboxRequestFactoryProducer( final String baseUrl, final String sdkKey , String deviceID ) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceID;
        addFactories();
    }

    protected void addFactories() {
        addCommandTypeToFactoriesMap(InAppCommand.class, InAppInboxEventFactory.class);
    }

    /**
     * When no matching constructor exists, or instantiation fails, the stack trace is printed and
     * the command stays unregistered.
     */
    protected void addCommandTypeToFactoriesMap(Class<? extends Networkable> commandClass, Class<? extends InAppInboxEventFactory> factoryClass) {
        Constructor constructor = getMelrerelApiCommandConstructor(factoryClass);
        if (constructor != null) {
            try {
                NetworkRequestFactory factory = (NetworkRequestFactory) constructor.newInstance(baseUrl, sdkKey, deviceId);
                factoryMap.put(commandClass, factory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the declared constructors in the order reflection returns them and takes the first
     * that matches.
     */
    private Constructor getMelrerelApiCommandConstructor(Class<?> cls) {
        Constructor[] allConstructors = cls.getDeclaredConstructors();

        for (Constructor ctor : allConstructors) {
            if (isMelrerelApiFactoryConstructor(ctor)) {
                return ctor;
            }
        }
        return null;
    }

    /**
     * Requires exactly three String parameters. A constructor with a different count or any
     * non-String parameter is rejected.
     */
    private boolean isMelrerelApiFactoryConstructor(Constructor ctor) {
        Class<?>[] paramTypes = ctor.getParameterTypes();
        if (paramTypes != null && paramTypes.length == 3) {
            for (Class<?> paramType : paramTypes) {
                if (paramType != String.class) {
                    return false;
                }
            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * Matches the exact runtime class of the command. A subclass of InAppCommand, or any other
     * type, yields null.
     */
    @Override
    public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable) {
        Class<T> inAppClass = (Class<T>) networkable.getClass();
        return (NetworkRequestFactory<T>) factoryMap.get(inAppClass);
    }
}
