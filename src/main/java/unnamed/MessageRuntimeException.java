package unnamed;

/** An unchecked failure that carries only its message (MultiAdapter.throwMessageRuntime). */
public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
