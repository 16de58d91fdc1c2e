/*
 * Maps command classes to request factories built by reflection and returns the factory for a
 * given command. At construction, addFactories registers DeviceInfo and InAppCommand. Each gets
 * its own InAppEventRequestFactory, built from a three-String constructor with the base URL, SDK
 * key and device ID. Subclasses may override addFactories to register other pairs, but it is
 * called from this constructor before any subclass constructor body has run.
 */
package com.melrerel.internal.inapp.api;

import android.content.Context;

import com.melrerel.internal.api.command.DeviceInfo;
import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.inapp.api.event.InAppEventRequestFactory;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class DMCDeviceRequestFactoryProducer implements NetworkRequestFactoryProducer {
    private Map<Class<? extends Networkable> , NetworkRequestFactory<? extends Networkable>> factoryMap = new HashMap<>();
    protected final String baseUrl;
    private final String sdkKey;
    private String deviceId;


    public DMCDeviceRequestFactoryProducer(Context context, final String baseUrl, final String sdkKey , String deviceID ) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceID;
        addFactories();
    }

    protected void addFactories() {
        addCommandTypeToFactoriesMap(DeviceInfo.class, InAppEventRequestFactory.class);
        addCommandTypeToFactoriesMap(InAppCommand.class, InAppEventRequestFactory.class);
    }

    /**
     * A factory class with no three-String constructor, or whose construction throws, is skipped
     * after its stack trace is printed. Lookups for that command then return null.
     */
    protected void addCommandTypeToFactoriesMap(Class<? extends Networkable> commandClass, Class<? extends DMCApiNetworkBaseRequestFactory> factoryClass) {
        Constructor constructor = getMelrerelApiCommandConstructor(factoryClass);
        if (constructor != null) {
            try {
                // The arguments are passed in the order base URL, SDK key, device ID. The matched
                // constructor must accept them in that order, because all three have the same
                // type.
                NetworkRequestFactory factory = (NetworkRequestFactory) constructor.newInstance(baseUrl, sdkKey, deviceId);
                factoryMap.put(commandClass, factory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first declared constructor that matches, or null when none does.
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
     * Accepts a constructor with exactly three parameters, all String. For example, (String,
     * String, String) passes, but (String, String, int) or (String, String) do not.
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
     * Looks up by the command's exact runtime class, so a subclass of a registered command finds
     * no factory and gets null.
     */
    @Override
    public <T extends Networkable> NetworkRequestFactory<T> getNetworkRequestFactory(T networkable) {
        Class<T> commandClass = (Class<T>) networkable.getClass();
        return (NetworkRequestFactory<T>) factoryMap.get(commandClass);
    }
}
