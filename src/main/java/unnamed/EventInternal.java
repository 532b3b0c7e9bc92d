package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One event as the transport stores it: the transport it was sent on, an optional event code,
 * the encoded payload, the wall-clock and uptime timestamps and string metadata.
 */
public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, Integer code, byte[] payload, long eventMillis,
                         long uptimeMillis, Map<String, String> metadata) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** The metadata value for key, or null when absent. */
    public String get(String key) {
        return metadata.get(key);
    }

    /** The metadata value for key parsed as a long, or 0 when absent. */
    public long getLong(String key) {
        String value = metadata.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventInternal)) {
            return false;
        }
        EventInternal o = (EventInternal) obj;
        return transportName.equals(o.transportName)
                && (code == null ? o.code == null : code.equals(o.code))
                && Arrays.equals(payload, o.payload)
                && eventMillis == o.eventMillis && uptimeMillis == o.uptimeMillis
                && metadata.equals(o.metadata);
    }

    @Override
    public int hashCode() {
        int h = transportName.hashCode();
        h = h * 1000003 ^ (code == null ? 0 : code.hashCode());
        h = h * 1000003 ^ Arrays.hashCode(payload);
        h = h * 1000003 ^ (int) (eventMillis ^ (eventMillis >>> 32));
        h = h * 1000003 ^ (int) (uptimeMillis ^ (uptimeMillis >>> 32));
        return h * 1000003 ^ metadata.hashCode();
    }

    @Override
    public String toString() {
        return "EventInternal{transportName=" + transportName + ", code=" + code + ", payloadBytes="
                + payload.length + ", eventMillis=" + eventMillis + ", uptimeMillis=" + uptimeMillis
                + ", metadata=" + metadata + "}";
    }
}
