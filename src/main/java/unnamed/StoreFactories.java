package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The app graph's store modules: PRIMARY and SECONDARY are two separate in-memory key-value stores. */
public final class StoreFactories {

    public static final Provider2 PRIMARY = new Provider2() {
        @Override
        public Object get() {
            return new ConcurrentHashMap<Object, Object>();
        }
    };

    public static final Provider2 SECONDARY = new Provider2() {
        @Override
        public Object get() {
            return new ConcurrentHashMap<Object, Object>();
        }
    };

    private StoreFactories() {
    }
}
