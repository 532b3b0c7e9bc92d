package unnamed;

/**
 * The value LazyValueSupplier gives for its kind 4 and for kinds it has no case for: an empty
 * placeholder that holds only the kind it was made with.
 */
public class Placeholder {
    public final int kind;

    public Placeholder(int kind) {
        this.kind = kind;
    }

    /** The placeholder as LazyValueSupplier2's kind 4 makes it. */
    public static final class Value extends Placeholder {
        public Value(int kind) {
            super(kind);
        }
    }
}
