package com.melrerel.internal.persistence.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrerel.internal.command.Command;
import com.melrerel.internal.command.CommandFactory;
import com.melrerel.internal.persistence.Obfuscator;
import com.melrerel.internal.persistence.Serializer;

/**
 * Gson JSON, passed through the obfuscator; commands keep their class through the CommandFactory.
 */
public class GsonSerializer implements Serializer<String> {
    private final Obfuscator<String> obfuscator;
    private final Gson gson;

    public GsonSerializer(Obfuscator<String> obfuscator, CommandFactory commandFactory) {
        this.obfuscator = obfuscator;
        this.gson = new GsonBuilder().registerTypeHierarchyAdapter(Command.class, commandFactory).create();
    }

    @Override
    public String serialize(Object object) {
        return obfuscator.obfuscate(gson.toJson(object));
    }

    @Override
    public <V> V deSerialize(String serialized, Class<V> type) {
        return gson.fromJson(obfuscator.deobfuscate(serialized), type);
    }
}
