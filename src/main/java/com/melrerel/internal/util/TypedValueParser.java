/*
 * Converts server attribute strings to typed values by trying, in order, null, boolean, number and
 * date, and keeping the string when none match. parseMap does this for each entry into a new map.
 */
package com.melrerel.internal.util;

import com.melrerel.internal.Configuration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns attribute strings from the server back into Boolean, Double, Date or String values.
 */
public class TypedValueParser {
    public static Map<String, Object> parseMap(Map<String, String> values) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result.put(entry.getKey(), parse(entry.getValue()));
        }
        return result;
    }

    public static Object parse(String value) {
        if (value == null || value.equals("null")) return null;
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) return Boolean.valueOf(value);
        try {
            // Any numeric text becomes a Double, so "42" gives 42.0 and never an Integer; "NaN"
            // and "Infinity" also parse here.
            return Double.valueOf(value);
        } catch (NumberFormatException ignored) {
        }
        try {
            return new SimpleDateFormat(Configuration.MELREREL_DATE_FORMAT, Locale.US).parse(value);
        } catch (ParseException ignored) {
        }
        return value;
    }
}
