package unnamed;

import java.io.IOException;

/** The input a BisectionSeeker's searcher reads around the current position without consuming it. */
public interface SeekableInput {
    long getPosition();

    /** The input's length, or -1 if unknown. */
    long getLength();

    /** Peeks length bytes into target from offset, without advancing the position. */
    void peek(int offset, byte[] target, int length) throws IOException;
}
