package com.melrerel.internal.push;

/**
 * System silent push types; SilentPush acts on their values.
 */
public enum SilentType {
    SYS_OPТ_IN("sys_opt_in"),
    SYS_SET_ALIAS("sys_set_alias");

    private final String value;

    SilentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
