/*
 * Wraps one private SharedPreferences file, opened in the constructor through Engine's context,
 * with a typed save and get pair for each value type. Each save opens its own editor and commits
 * synchronously, so a get right after it sees the new value. Each get returns the given default
 * when the key is absent.
 */
package com.evdedex.md.app.Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.evdedex.md.utility.Engine;

public class PreferenceManager {
    /**
     * Set once by the constructor and used by every method; two managers created with the same
     * file name read and write the same data.
     */
    private SharedPreferences preferences = null;

    public PreferenceManager(String file_name) {
        this.preferences = Engine.getContext().getSharedPreferences(file_name,Context.MODE_PRIVATE);
    }

    //BOOLEAN
    public void saveBoolean(String nome_chiave, boolean valore_chiave) {
        Editor editor = preferences.edit();
        editor.putBoolean(nome_chiave, valore_chiave);
        // commit writes on the calling thread before returning, and its boolean result is not
        // checked.
        editor.commit();
    }

    /**
     * If the key was stored under another type, the SharedPreferences getter throws
     * ClassCastException instead of returning the default.
     */
    public boolean getBoolean(String nome_chiave, boolean default_chiave) {
        boolean valore_ritornato = preferences.getBoolean(nome_chiave,default_chiave);
        return valore_ritornato;
    }

    //STRINGHE
    public void saveString(String nome_chiave, String valore_chiave) {
        Editor editor = preferences.edit();

         // A null string removes the key, so a later getString returns the caller's default
         // instead of a stored null.
         if(valore_chiave== null){
            editor.remove(nome_chiave);
            editor.commit();
        }else {
             editor.putString(nome_chiave, valore_chiave);
             editor.commit();
         }

    }

    public String getString(String nome_chiave, String default_chiave) {
        String valore_ritornato = preferences.getString(nome_chiave,default_chiave);
        return valore_ritornato;
    }


    //INTEGER
    public void saveInteger(String nome_chiave, Integer valore_chiave) {
        Editor editor = preferences.edit();
        editor.putInt(nome_chiave, valore_chiave);
        editor.commit();
    }

    public Integer getInteger(String nome_chiave, Integer default_chiave) {
        Integer valore_ritornato = preferences.getInt(nome_chiave,default_chiave);
        return valore_ritornato;
    }

    //LONG
    public void saveLong(String nome_chiave, Long valore_chiave) {
        Editor editor = preferences.edit();
        editor.putLong(nome_chiave, valore_chiave);
        editor.commit();
    }

    public Long getLong(String nome_chiave, Long default_chiave) {
        Long valore_ritornato = preferences.getLong(nome_chiave,default_chiave);
        return valore_ritornato;
    }

    //FLOAT
    public void saveFloat(String nome_chiave, Float valore_chiave) {
        Editor editor = preferences.edit();
        editor.putFloat(nome_chiave, valore_chiave);
        editor.commit();
    }

    public Float getFloat(String nome_chiave, Float default_chiave) {
        Float valore_ritornato = preferences.getFloat(nome_chiave,default_chiave);
        return valore_ritornato;
    }

}
