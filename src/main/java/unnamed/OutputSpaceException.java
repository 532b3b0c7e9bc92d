/*
 * An IOException for a write into a flat byte array that ran out of space. The first constructor
 * puts position, limit and length into the message and keeps the IndexOutOfBoundsException as the
 * cause.
 */
package unnamed;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
    public OutputSpaceException(long pos, long limit, int length, IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + CreativeTypeHelper.buildString(pos, "Pos: ", ", limit: ").append(limit).append(", len: ").append(length).toString(), cause);
    }

    public OutputSpaceException(String str, Throwable th) {
        super(str, th);
    }
}
