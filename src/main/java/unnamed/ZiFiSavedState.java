package unnamed;

/**
 * Where a confirmed licence came from (its kind, as reported with the app's state); a licence
 * state without a confirmed licence gives none.
 */
public final class ZiFiSavedState {
    public final int kind;

    public ZiFiSavedState(int kind) {
        this.kind = kind;
    }
}
