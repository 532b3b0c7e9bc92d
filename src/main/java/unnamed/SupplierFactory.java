/*
 * Supplier that wraps a fresh result of source.get() on every call: kind 0 yields a
 * PrimaryListenerSet, any other kind a SecondaryListenerSet.
 */
package unnamed;

import java.util.Set;

public final class SupplierFactory implements Provider2 {
    public final int kind;
    public final ListProvider3 source;

    public SupplierFactory(ListProvider3 providerSource, int i) {
        this.kind = i;
        this.source = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PrimaryListenerSet(this.source.get());
            default:
                return new SecondaryListenerSet(this.source.get());
        }
    }
}
