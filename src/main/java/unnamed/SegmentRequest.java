package unnamed;

/**
 * A DASH representation as its segment base (SegmentBase) reads it: the format of its media.
 * Indexed is a representation whose segments are listed one by one (a multi-segment base).
 */
public abstract class SegmentRequest {
    public final Format3 format;

    public SegmentRequest(Format3 format) {
        this.format = format;
    }

    public abstract static class Indexed extends SegmentRequest {
        public Indexed(Format3 format) {
            super(format);
        }
    }
}
