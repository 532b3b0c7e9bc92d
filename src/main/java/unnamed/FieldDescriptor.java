/*
 * Names one field of an encoded message together with its properties, keyed by property class.
 * ofTag gives a descriptor whose only property is a LogEventFieldEncoder holding the tag, and of
 * gives one with no properties. Two descriptors are equal only when both the name and the property
 * map match.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** A field of an encoded message: its name and its encoding properties, keyed by their type. */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** A protobuf field: its name and its tag. */
    public static FieldDescriptor ofTag(String name, int tag) {
        java.util.HashMap<Class<?>, Object> map = new java.util.HashMap<>();
        map.put(LogEventClass.class, new LogEventFieldEncoder(tag));
        // The unmodifiable wrapper keeps the tag property from being replaced or removed through
        // properties.
        return new FieldDescriptor(name, Collections.unmodifiableMap(map));
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        // The name's hash is multiplied by 1000003 and XORed with the map's hash, which uses the
        // same two parts that equals compares.
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
