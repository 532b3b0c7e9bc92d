package unnamed;

import java.io.IOException;

/**
 * Media input that an extractor reads from, with a peek position that runs ahead of the read
 * position and can be reset to it.
 */
public interface PeekableInput {
    int read(byte[] buffer, int start, int length) throws IOException;

    boolean readFully(byte[] buffer, int start, int length, boolean allowEnd) throws IOException;

    void readFully(byte[] buffer, int start, int length) throws IOException;

    int skip() throws IOException;

    void skipFully(int length) throws IOException;

    int peek(int start, byte[] buffer, int length) throws IOException;

    boolean peekFully(byte[] buffer, int start, int length, boolean allowEnd) throws IOException;

    void peekFully(int start, byte[] buffer, int length) throws IOException;

    boolean advancePeek(int length, boolean allowEnd) throws IOException;

    void advancePeek(int length) throws IOException;

    void resetPeek();

    long getPeekPosition();

    long getPosition();

    long getLength();
}
