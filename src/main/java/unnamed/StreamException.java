/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public class StreamException extends RuntimeException {
    public StreamException(String message) {
        super(message);
    }
}
