package unnamed;

/** A mutable long that a lambda shares with the code that made it (starts at 0). */
public final class LongHolder {
    public long value;
}
