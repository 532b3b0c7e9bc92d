package unnamed;

/** The error an xz Index raises when it or its stream grows too big: xz's XZIOException under the name the index writer throws. */
public class IndexException extends org.tukaani.xz.XZIOException {
    public IndexException(String message) {
        super(message);
    }
}
