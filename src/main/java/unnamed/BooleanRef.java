package unnamed;

/** A flag that a callback sets and the code around it reads afterwards. */
public final class BooleanRef {
    public boolean value;
}
