package unnamed;

/** Takes the values written to it one by one. */
public interface ByteCursor {
    void accept(int value);
}
