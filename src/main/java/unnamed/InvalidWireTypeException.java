package unnamed;

/** Thrown when a field's tag names a wire type that the format does not have (6 or 7). */
public class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
