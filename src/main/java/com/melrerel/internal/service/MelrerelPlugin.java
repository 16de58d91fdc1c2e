package com.melrerel.internal.service;

/**
 * An extension the app names in MelrerelOptions.plugins.
 */
public interface MelrerelPlugin {
}
