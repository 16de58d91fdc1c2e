package com.evdedex.md.utility;

import android.util.Patterns;

public class StringExtensions {
    // At least 8 letters or digits only, with one capital letter and one digit
    public static final String regexPasswordMD = "^(?=.*[A-Z])(?=.*[0-9])[A-Za-z0-9]{8,}$";

    /**
     * Null gives false instead of an exception.
     */
    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Null gives false. String.matches needs the whole password to match the regex.
     */
    public static boolean evaluatePassword(String password, String regex) {
        return password != null && password.matches(regex);
    }
}
