package unnamed;

/**
 * One of GeneralUtils' shared callbacks, told apart by kind (3, 4 and 5 are kept as its static
 * fields); nothing calls into them yet.
 */
public final class VariantCallback {
    public final int kind;

    public VariantCallback(int kind) {
        this.kind = kind;
    }
}
