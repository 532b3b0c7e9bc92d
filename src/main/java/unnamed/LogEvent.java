package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * One state that the log hubs hand on: the programme it is about (or none), its attributes, and
 * the packet of data that came with it (or none). The other field names read the same values.
 */
public final class LogEvent {
    public final ProgramEntry program;
    public final Map<String, String> attributes;
    public final Map<String, String> params;
    public final Map<String, String> parameters;
    public final Map<String, String> values;
    public final Object packet;
    public final Object payload;
    public final Object content;
    public final Object value;
    public final Object data;

    /** A null attributes map stands for no attributes; the int is the caller's mask of left-out arguments. */
    public LogEvent(ProgramEntry program, Map<String, String> attributes, Object packet, int mask) {
        Map<String, String> attrs = attributes != null ? attributes : Collections.<String, String>emptyMap();
        this.program = program;
        this.attributes = attrs;
        this.params = attrs;
        this.parameters = attrs;
        this.values = attrs;
        this.packet = packet;
        this.payload = packet;
        this.content = packet;
        this.value = packet;
        this.data = packet;
    }

    /** The stored form that LogHub writes and reads. */
    public byte[] toByteArray() throws IOException {
        return LogHub.encode(this);
    }
}
