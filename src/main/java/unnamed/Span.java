package unnamed;

import java.util.Map;

/**
 * One record of the tracer (TraceContextDecorator): its name, time and attributes. enrich adds the
 * current trace context's ids to the attributes through copy; SpanExporter hands records on.
 */
public final class Span {
    public final String name;
    public final long timestamp;
    public final Map attributes;

    public Span(String name, long timestamp, Map attributes) {
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    /** A copy with other attributes; bit 0x2000 of mask keeps the span's own attributes instead. */
    public static Span copy(Span span, boolean unused, Map attributes, int mask) {
        return new Span(span.name, span.timestamp, (mask & 0x2000) != 0 ? span.attributes : attributes);
    }

    @Override
    public String toString() {
        return name + " " + timestamp + " " + attributes;
    }
}
