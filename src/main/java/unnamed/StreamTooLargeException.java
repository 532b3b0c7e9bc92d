package unnamed;

/** An xz Block or Stream grown past its size limit: xz's XZIOException under the name the block writer throws. */
public class StreamTooLargeException extends org.tukaani.xz.XZIOException {
    public StreamTooLargeException(String message) {
        super(message);
    }
}
