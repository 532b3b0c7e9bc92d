package unnamed;

/** The protobuf settings of a field with tag {@link #tag} and plain varint integers. */
public final class LogEventFieldEncoder implements LogEventClass {
    public final int tag;

    public LogEventFieldEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return this.tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }
}
