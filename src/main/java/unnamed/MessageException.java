/*
 * An AppException that carries only a message, passed unchanged to the superclass.
 */
package unnamed;

public final class MessageException extends AppException {
	public MessageException(String message) {
		super(message);
	}
}
