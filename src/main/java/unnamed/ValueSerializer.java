package unnamed;

/** Writes an int value to a cursor. */
public interface ValueSerializer {
    void writeTo(int value, ByteCursor cursor);
}
