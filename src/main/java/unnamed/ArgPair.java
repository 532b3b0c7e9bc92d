package unnamed;

/**
 * One named argument of a renderer action (SeekCommand sends Unit and Target).
 */
public final class ArgPair<A, B> {
    public final A first;
    public final B second;

    public ArgPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
