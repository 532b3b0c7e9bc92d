/*
 * An unsupported-operation exception that carries the missing ValueDescriptor. Its message,
 * "Missing " followed by the descriptor, is built each time it is requested.
 */
package unnamed;

public final class MissingValueException extends UnsupportedOperationException {
    public final ValueDescriptor missing;

    public MissingValueException(ValueDescriptor missing) {
        this.missing = missing;
    }

    @Override
    public final String getMessage() {
        return "Missing " + missing;
    }
}
