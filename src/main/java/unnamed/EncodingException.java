package unnamed;

/** An object could not be encoded, for instance a field without protobuf settings. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
