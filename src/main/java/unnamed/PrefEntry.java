package unnamed;

import java.util.Map;

/**
 * One entry written to a preference store: a set of named values, or a packet of guide data, and
 * the kind that tells which of them it carries.
 */
public final class PrefEntry {
    public final String key;
    public final Map values;
    public final EpgsPacket packet;
    public final int kind;

    public PrefEntry(String key, Map values, EpgsPacket packet, int kind) {
        this.key = key;
        this.values = values;
        this.packet = packet;
        this.kind = kind;
    }
}
