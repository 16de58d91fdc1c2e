/*
 * A Gson adapter that writes each command as an object with "class" (the fully qualified class
 * name) and "data" (the command's fields), and on reading loads that class by name and lets a
 * plain Gson fill it. Writing and reading both have to go through this adapter for stored commands
 * to come back as their concrete types rather than the abstract Command.
 */
package com.melrerel.internal.command;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a command with its class name and builds the same command class back when reading.
 */
public class CommandFactory implements JsonSerializer<Command<?>>, JsonDeserializer<Command<?>> {
    private static final String CLASS_KEY = "class";
    private static final String DATA_KEY = "data";
    /**
     * A separate Gson without this adapter handles the data part, so serializing a command does
     * not recurse back into serialize.
     */
    private final Gson gson = new Gson();

    @Override
    public JsonElement serialize(Command<?> command, Type type, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        json.addProperty(CLASS_KEY, command.getClass().getName());
        json.add(DATA_KEY, gson.toJsonTree(command));
        return json;
    }

    @Override
    public Command<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        try {
            // A class name that no longer resolves is rethrown as JsonParseException, so the
            // caller sees a parse failure rather than a checked exception.
            return (Command<?>) gson.fromJson(object.get(DATA_KEY), Class.forName(object.get(CLASS_KEY).getAsString()));
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }
}
