package unnamed;

import java.io.EOFException;

/** Ends a read that ran out of input. */
public final class EofThrower {
    public static void throwEof() throws EOFException {
        throw new EOFException();
    }
}
