package unnamed;

/** An xz Block Header over 1024 bytes: xz's UnsupportedOptionsException under the name the block writer throws. */
public class HeaderTooLargeException extends org.tukaani.xz.UnsupportedOptionsException {
    public HeaderTooLargeException() {
        super();
    }
}
