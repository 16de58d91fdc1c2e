package com.melrerel.internal.persistence;

public interface Serializer<T> {
    T serialize(Object object);

    <V> V deSerialize(T serialized, Class<V> type);
}
