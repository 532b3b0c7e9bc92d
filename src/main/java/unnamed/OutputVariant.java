package unnamed;

/**
 * A billing consume request: the purchase token that TaskRunner11 kind 3 sets and TaskCallable
 * kind 0 consumes (kind is the form the caller builds, 3 there).
 */
public final class OutputVariant {
    public final int kind;
    public String purchaseToken;

    public OutputVariant(int kind) {
        this.kind = kind;
    }
}
