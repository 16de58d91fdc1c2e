/*
 * State a snapshot store can hold; copy returns a separate instance for readers.
 */
package com.melrerel.internal.commandstore;

public interface Model {
    Model copy();
}
