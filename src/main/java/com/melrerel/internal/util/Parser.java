/*
 * Parses trimmed integer text, giving null instead of throwing for null, non-numeric or
 * out-of-range input.
 */
package com.melrerel.internal.util;

public class Parser {
    public static Integer parseIntOrNull(String value) {
        try {
            return value != null ? Integer.valueOf(value.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
