package unnamed;

import java.util.concurrent.Executors;

/** The app graph's thread-factory modules: DEFAULT makes the platform's ordinary threads. */
public final class ThreadFactories {

    public static final Provider2 DEFAULT = new Provider2() {
        @Override
        public Object get() {
            return Executors.defaultThreadFactory();
        }
    };

    private ThreadFactories() {
    }
}
