package com.melrerel.internal.push;

/**
 * Rich push types, as carried in the push's type key.
 */
public enum RichType {
    IMAGE("image"),
    VIDEO("video"),
    GIF("gif"),
    MUSIC("music");

    private final String value;

    RichType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
