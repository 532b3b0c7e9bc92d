package unnamed;

/** Tells whether an int value is accepted. */
public interface IntVerifier {
    boolean accepts(int value);
}
