package com.melrerel.internal.commandstore;

/**
 * Holds one state; readers take copies so commands never change a state another thread sees.
 */
public class SynchronizedModelWrapper<T extends Model> {
    private T value;

    public synchronized T get() {
        // Returns the shared instance itself, not a copy.
        return value;
    }

    @SuppressWarnings("unchecked")
    public synchronized T getCopy() {
        // A null value gives null, and the cast relies on copy() returning a T.
        return value != null ? (T) value.copy() : null;
    }

    public synchronized void set(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
