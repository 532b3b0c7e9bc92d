/*
 * Carries an IllegalStateException together with its ErrorInfo as a WrappedException.
 */
package unnamed;

public final class StateErrorException extends WrappedException {
    public StateErrorException(IllegalStateException illegalStateException, ErrorInfo errorInfo) {
        super(illegalStateException, errorInfo);
    }
}
