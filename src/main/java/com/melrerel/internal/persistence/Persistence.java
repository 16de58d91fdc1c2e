package com.melrerel.internal.persistence;

public interface Persistence {
    /** Stores the object under the key; a null object erases the key. */
    void save(String key, Object object);

    <T> void load(String key, Class<T> type, PersistenceLoadListener<T> listener);

    interface PersistenceLoadListener<T> {
        void onLoadFinished(T state);

        void onLoadFailed(Exception e);
    }
}
