package unnamed;

/** A filter's state per key and per item (SwitchLambda3 kind 1 answers the key's result for an item). */
public final class FilterState {
    private FilterState() {
    }

    public static final class KeyState {
        public final Object result;

        public KeyState(Object result) {
            this.result = result;
        }
    }

    public static final class ItemState {
        public final Object item;

        public ItemState(Object item) {
            this.item = item;
        }
    }
}
