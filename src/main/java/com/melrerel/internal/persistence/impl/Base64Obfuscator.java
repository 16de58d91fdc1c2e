package com.melrerel.internal.persistence.impl;

import android.util.Base64;

import com.melrerel.internal.persistence.Obfuscator;

import java.nio.charset.StandardCharsets;

/** Stores persisted text as Base64 of its UTF-8 bytes. */
public class Base64Obfuscator implements Obfuscator<String> {
    @Override
    public String obfuscate(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public String deobfuscate(String value) {
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
