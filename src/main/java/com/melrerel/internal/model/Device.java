/*
 * Mutable model of the device's state. System fields are read from Build, the default locale and
 * time zone, and the package manager into an EnumMap, then stored under their string keys.
 * getUpdatedFields compares a fresh read with the stored values. Custom attributes are kept as
 * strings and parsed back by the typed getters through TypedValueParser. copy builds a new Device
 * with its own sets and maps but shares regionsData with the original.
 */
package com.melrerel.internal.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.commandstore.Model;
import com.melrerel.internal.geo.RegionsData;
import com.melrerel.internal.util.TypedValueParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The device as the SDK keeps it: alias, push state, tags, custom attributes (stored as text),
 * DMC attributes and the fields read from the system.
 */
public class Device implements Model {
    /**
     * Each constant carries the string key under which its value is stored in internalFields and
     * returned by collectDeviceInfo.
     */
    public enum InternalFieldsType {
        OS_VERSION("osVersion"), API_LEVEL("apiLevel"), MANUFACTURER("manufacturer"), MODEL("deviceModel"),
        APP_VERSION("appVersion"), PACKAGE_NAME("packageName"), LOCALE("locale"), TIME_ZONE("timezone");

        private final String key;

        InternalFieldsType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public String alias;
    public boolean pushEnabled;
    public Set<String> deviceKeys = new HashSet<>();
    private String pushToken;
    private Set<String> tags = new HashSet<>();
    private Map<String, String> attributes = new HashMap<>();
    /**
     * Unlike tags, this map is returned live by getDmcAttributes, so callers can change it in
     * place.
     */
    private Map<String, String> dmcAttributes = new HashMap<>();
    /**
     * Keyed by InternalFieldsType key strings, for example "osVersion" or "apiLevel", not by the
     * enum constants.
     */
    private Map<String, String> internalFields = new HashMap<>();
    private RegionsData regionsData;

    public Device() {
    }

    /**
     * The collections are copied into new instances, so adding a tag to the copy leaves the
     * original unchanged. regionsData is the same object in both.
     */
    private Device(Device other) {
        alias = other.alias;
        pushEnabled = other.pushEnabled;
        deviceKeys = new HashSet<>(other.deviceKeys);
        pushToken = other.pushToken;
        tags = new HashSet<>(other.tags);
        attributes = new HashMap<>(other.attributes);
        dmcAttributes = new HashMap<>(other.dmcAttributes);
        internalFields = new HashMap<>(other.internalFields);
        regionsData = other.regionsData;
    }

    public static Device createDevice(Context context) {
        Device device = new Device();
        // Only the system fields are filled in. Alias, push state, tags and attributes keep their
        // empty defaults.
        device.internalFields.putAll(collectDeviceInfo(context));
        return device;
    }

    public static Map<String, String> collectDeviceInfo(Context context) {
        Map<String, String> fields = new HashMap<>();
        // Converts enum keys to their string keys, for example API_LEVEL becomes "apiLevel" with
        // the value of Build.VERSION.SDK_INT as text.
        for (Map.Entry<InternalFieldsType, String> e : readFields(context).entrySet()) {
            fields.put(e.getKey().getKey(), e.getValue());
        }
        return fields;
    }

    private static Map<InternalFieldsType, String> readFields(Context context) {
        // An EnumMap iterates in declaration order, so callers see the fields in the order of
        // InternalFieldsType.
        Map<InternalFieldsType, String> fields = new EnumMap<>(InternalFieldsType.class);
        fields.put(InternalFieldsType.OS_VERSION, Build.VERSION.RELEASE);
        fields.put(InternalFieldsType.API_LEVEL, String.valueOf(Build.VERSION.SDK_INT));
        fields.put(InternalFieldsType.MANUFACTURER, Build.MANUFACTURER);
        fields.put(InternalFieldsType.MODEL, Build.MODEL);
        fields.put(InternalFieldsType.PACKAGE_NAME, context.getPackageName());
        fields.put(InternalFieldsType.LOCALE, Locale.getDefault().toString());
        fields.put(InternalFieldsType.TIME_ZONE, TimeZone.getDefault().getID());
        // APP_VERSION is added only when the package lookup succeeds. On NameNotFoundException
        // that key is simply absent from the result.
        try {
            fields.put(InternalFieldsType.APP_VERSION, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return fields;
    }

    /** The system fields whose current value differs from the stored one. */
    public Map<InternalFieldsType, String> getUpdatedFields(Context context) {
        Map<InternalFieldsType, String> updated = new EnumMap<>(InternalFieldsType.class);
        for (Map.Entry<InternalFieldsType, String> e : readFields(context).entrySet()) {
            // A current value of null is skipped, so a field is not reported as changed to null. A
            // key that has never been stored compares against null and is reported. For example, a
            // stored "osVersion" of "13" and a read of "14" yields OS_VERSION=14.
            if (e.getValue() != null && !e.getValue().equals(internalFields.get(e.getKey().getKey()))) {
                updated.put(e.getKey(), e.getValue());
            }
        }
        return updated;
    }

    public void putInternalFields(Map<String, String> fields) {
        internalFields.putAll(fields);
    }

    public Map<String, String> getInternalFields() {
        // Returns a copy, so changes to it do not reach the device.
        return new HashMap<>(internalFields);
    }

    @Override
    public Device copy() {
        return new Device(this);
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * Stores the caller's set itself, not a copy.
     */
    public void setDeviceKeys(Set<String> deviceKeys) {
        this.deviceKeys = deviceKeys;
    }

    public void setRegionsData(RegionsData regionsData) {
        this.regionsData = regionsData;
    }

    public Map<String, String> getDmcAttributes() {
        return dmcAttributes;
    }

    public void setDmcAttributes(Map<String, String> dmcAttributes) {
        // A null argument is replaced by an empty map, so getDmcAttributes never returns null. Any
        // other map is kept by reference.
        this.dmcAttributes = dmcAttributes != null ? dmcAttributes : new HashMap<>();
    }

    public Set<String> getTags() {
        // Returns a copy. addTags and removeTags are the only ways to change the stored set.
        return new HashSet<>(tags);
    }

    public void addTags(List<String> newTags) {
        // Tags are held in a set, so adding a tag that is already present changes nothing.
        // Removing a tag that is absent is also ignored.
        tags.addAll(newTags);
    }

    public void removeTags(List<String> oldTags) {
        tags.removeAll(oldTags);
    }

    /** A null value removes the attribute; dates are kept in MELREREL_DATE_FORMAT. */
    public void setAttribute(String key, Object value) {
        if (value == null) {
            attributes.remove(key);
        } else if (value instanceof Date) {
            // Formats with the Configuration pattern in Locale.US, so the stored text does not
            // depend on the device's locale.
            attributes.put(key, new SimpleDateFormat(Configuration.MELREREL_DATE_FORMAT, Locale.US).format((Date) value));
        } else {
            // Other values are stored as their String.valueOf text, for example 42 becomes "42"
            // and true becomes "true". The typed getters parse that text back.
            attributes.put(key, String.valueOf(value));
        }
    }

    public Map<String, Object> getCustomAttributes() {
        // The values are the stored strings, even though the map is typed Object.
        return new HashMap<>(attributes);
    }

    /**
     * Returns the raw stored text, the same as getStringAttribute.
     */
    public String getAttributeStringValue(String key) {
        return attributes.get(key);
    }

    public String getStringAttribute(String key) {
        return attributes.get(key);
    }

    public Number getNumericAttribute(String key) {
        // Returns the parsed value only when it is a Number, and null otherwise.
        Object value = TypedValueParser.parse(attributes.get(key));
        return value instanceof Number ? (Number) value : null;
    }

    public Date getDateAttribute(String key) {
        Object value = TypedValueParser.parse(attributes.get(key));
        return value instanceof Date ? (Date) value : null;
    }

    public Boolean getBooleanAttribute(String key) {
        Object value = TypedValueParser.parse(attributes.get(key));
        return value instanceof Boolean ? (Boolean) value : null;
    }

    @Override
    public String toString() {
        // Leaves out the push token, device keys and internal fields.
        return "Device{alias=" + alias + ", pushEnabled=" + pushEnabled + ", tags=" + tags + ", attributes=" + attributes + "}";
    }
}
