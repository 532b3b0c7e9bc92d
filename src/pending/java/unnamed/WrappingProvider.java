/*
 * Provider that, on every get, fetches the MemoProvider's current value and wraps it in a new
 * source object chosen by selector.
 */
package unnamed;

public final class WrappingProvider implements Provider2 {
    public final int selector;
    public final MemoProvider provider;

    public WrappingProvider(int i, Object obj) {
        this.selector = i;
        // An argument that is not a MemoProvider fails this cast at construction rather than at
        // get.
        this.provider = (MemoProvider) obj;
    }

    @Override // Provider2
    public final Object get() {
        // Selector 0 wraps a Config2 value; every other selector wraps a DataSourceSpec value.
        switch (this.selector) {
            case 0:
                Object obj = this.provider.get();
                return new ConfigBackedSource((Config2) obj);
            default:
                Object obj2 = this.provider.get();
                return new FlagBackedSource((DataSourceSpec) obj2);
        }
    }
}
