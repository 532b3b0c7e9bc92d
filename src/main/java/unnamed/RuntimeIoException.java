/*
 * An unchecked exception that carries an IOException as its cause. pendingIoException starts equal
 * to it but can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class RuntimeIoException extends RuntimeException {
	public final IOException ioException;
	public       IOException pendingIoException;

	public RuntimeIoException(final IOException ioException) {
		super(ioException);
		this.ioException = ioException;
		pendingIoException = ioException;
	}
}
