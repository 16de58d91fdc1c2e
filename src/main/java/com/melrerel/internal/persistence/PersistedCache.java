package com.melrerel.internal.persistence;

public interface PersistedCache {
    String getInitEventKey();

    boolean isInitialized();
}
