package unnamed;

/**
 * A shared callback of one kind (CommonUtils.sharedCallback is kind 3). Nothing in the tree calls
 * it: it only keeps the kind it was made with.
 */
public final class SharedCallback {
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }
}
