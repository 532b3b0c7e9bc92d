package unnamed;

/** Wraps a factory of the app's graph into the binding that asks it once and keeps the value. */
public final class MemoProviders {

    private MemoProviders() {
    }

    public static MemoProvider of(Object factory) {
        if (factory instanceof MemoProvider) {
            return (MemoProvider) factory;
        }
        return new MemoProvider(0, factory);
    }
}
