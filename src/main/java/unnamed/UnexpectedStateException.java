/*
 * Unchecked exception with no message, cause or state of its own.
 */
package unnamed;

public final class UnexpectedStateException extends RuntimeException {
}
