package unnamed;

/** A reader of values one after another; LambdaAdapter kind 7 builds an address from the next one. */
public interface Parser {
    /** The next value read, or null at the end. */
    String nextValue();
}
