package unnamed;

/** Tells which int values are accepted. */
public interface IntAcceptor {
    boolean accepts(int value);
}
