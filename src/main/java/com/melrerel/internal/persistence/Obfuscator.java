package com.melrerel.internal.persistence;

public interface Obfuscator<T> {
    T obfuscate(T value);

    T deobfuscate(T value);
}
