package unnamed;

public final class ProviderFactory12 implements BindingSupplier, Provider2 {
    public final int kind;
    public ProviderFactory12(int i) { this.kind = i; }
    @Override
    public final Object L() {
        int i = this.kind;
        if (i == 0) return null;
        return i != 1 ? new iu8() : new y78();
    }

    /** The value, as the graph's providers (Provider2) ask for it (ComponentGraph's SessionFactory3). */
    @Override
    public final Object get() {
        return L();
    }
}
