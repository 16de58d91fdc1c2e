/*
 * Wraps one private SharedPreferences file, named when the object is constructed, with typed save
 * and read methods. The constructor takes its context from Engine.getContext(), so Engine needs a
 * context before any instance is created. Every save opens an editor, writes one key and calls
 * commit, which writes synchronously on the calling thread.
 */
package com.evdedex.md.Manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    private SharedPreferences preferences = null;

    public PreferenceManager(String filename) {
        preferences = Engine.getContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void saveBoolean(String chiave, boolean valore) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(chiave, valore);
        // commit returns whether the write succeeded; that result is not checked here.
        editor.commit();
    }

    public boolean getBoolean(String chiave, boolean valoreDefault) {
        return preferences.getBoolean(chiave, valoreDefault);
    }

    public void saveString(String chiave, String valore) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(chiave, valore);
        editor.commit();
    }

    public String getString(String chiave, String valoreDefault) {
        return preferences.getString(chiave, valoreDefault);
    }

    public void saveInteger(String chiave, Integer valore) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(chiave, valore);
        editor.commit();
    }

    public Integer getInteger(String chiave, Integer valoreDefault) {
        // The boxed default is unboxed for getInt, so a null default throws NullPointerException;
        // the same holds for getLong and getFloat.
        return preferences.getInt(chiave, valoreDefault);
    }

    public void saveLong(String chiave, Long valore) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(chiave, valore);
        editor.commit();
    }

    public Long getLong(String chiave, Long valoreDefault) {
        return preferences.getLong(chiave, valoreDefault);
    }

    public void saveFloat(String chiave, Float valore) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(chiave, valore);
        editor.commit();
    }

    public Float getFloat(String chiave, Float valoreDefault) {
        return preferences.getFloat(chiave, valoreDefault);
    }

}
