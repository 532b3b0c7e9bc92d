package unnamed;

/**
 * Something that SharedUtils' consumer closes when it is handed over.
 */
public interface ClosableTarget {
    void close();
}
