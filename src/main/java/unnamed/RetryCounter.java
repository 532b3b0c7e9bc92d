package unnamed;

/**
 * A mutable int that a lambda or a recursive helper can update for its caller (Kotlin's IntRef):
 * page base offsets, running item counts and write positions.
 */
public final class RetryCounter {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
