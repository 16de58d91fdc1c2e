/*
 * Immutable analytics event record: a name, a read-only attribute map and a creation timestamp,
 * with identity taken from a random UUID made per instance. That UUID is what getId hands to the
 * network layer, where the request factory writes it as the requestId.
 */
package com.melrerel.analytics;

import com.melrerel.internal.network.Networkable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Event implements Networkable {
    public final String name;
    public final Map<String, String> attributes;
    public final long time;
    private final String eventId;

    public Event(String name, Map<String, String> attributes) {
        this.name = name;
        // A null map becomes an empty one, so attributes is never null, and the wrapper blocks
        // writes made through this field.
        this.attributes = Collections.unmodifiableMap(attributes == null ? new HashMap<String, String>() : attributes);
        this.time = System.currentTimeMillis();
        this.eventId = UUID.randomUUID().toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on eventId, so two events built with the same name and attributes
        // are still unequal.
        return o != null && (o == this || (o instanceof Event) && this.eventId.equals(((Event) o).eventId));
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", attributes=" + attributes +
                ", time=" + time +
                ", eventId='" + eventId + '\'' +
                '}';
    }

    @Override
    public String getId() {
        return eventId;
    }
}
