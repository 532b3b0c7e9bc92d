package unnamed;

/**
 * A DASH representation as its segment base (SegmentBase) reads it: the format of its media.
 * Indexed is a representation whose segments are listed one by one (a multi-segment base).
 */
public abstract class SegmentRequest {
    public final ExoFormat format;

    public SegmentRequest(ExoFormat format) {
        this.format = format;
    }

    public abstract static class Indexed extends SegmentRequest {
        public Indexed(ExoFormat format) {
            super(format);
        }
    }
}
