package unnamed;

/** An ASN.1 element that could not be read where no IOException may be thrown (StreamSourceWrapper.readBody). */
public class AsnParsingException extends IllegalStateException {
    public AsnParsingException(String message) {
        super(message);
    }

    public AsnParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
