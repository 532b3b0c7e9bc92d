package unnamed;

/** Names the kinds of DNS options that the resolver's option texts tell apart. */
public final class TextCodec {
    private TextCodec() {
    }

    /** NSID: the name server's own id, read as text; any other option is UNKNOWN. */
    public enum Format {
        UNKNOWN,
        NSID
    }
}
