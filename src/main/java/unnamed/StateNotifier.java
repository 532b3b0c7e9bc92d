package unnamed;

/**
 * A state that the home categories' listeners are told about (LazyValueSupplier2 kind 28 resets
 * it before HomeCategoryCache notifies them). Nothing in the tree sets it, so it holds null until
 * a caller does.
 */
public final class StateNotifier {
    public static volatile Object current;

    private StateNotifier() {
    }

    public static void reset() {
        current = null;
    }
}
