/*
 * An IOException reporting that a coded output stream writing into a fixed byte array ran out of
 * room, with the index error kept as its cause.
 */
package unnamed;

import java.io.IOException;

public final class FlatBufferOverflowException extends IOException {

	/**
	 * Creates a new <code>FlatBufferOverflowException</code>.
	 *
	 * @param  e        - {@link IndexOutOfBoundsException} that resulted in this exception being thrown.
	 */
        public FlatBufferOverflowException(IndexOutOfBoundsException e) {
                super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
        }

        /**
         * A non-empty message is appended after the fixed text and a colon. An empty one leaves
         * the text ending in a colon and space. A null message throws NullPointerException from
         * length().
         */
        public FlatBufferOverflowException(String message, IndexOutOfBoundsException cause) {
                super(message.length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message)
                        : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
        }
}
