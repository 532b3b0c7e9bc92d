package unnamed;

/**
 * The value LazyValueSupplier gives for its kind 4 and for kinds it has no case for: an empty
 * placeholder that holds only the kind it was made with.
 */
public final class Placeholder {
    public final int kind;

    public Placeholder(int kind) {
        this.kind = kind;
    }
}
