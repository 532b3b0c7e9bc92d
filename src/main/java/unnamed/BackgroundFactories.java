package unnamed;

import java.util.concurrent.Executors;

/** The app graph's background modules: DEFAULT runs tasks off the main thread, on a shared pool. */
public final class BackgroundFactories {

    public static final Provider2 DEFAULT = new Provider2() {
        @Override
        public Object get() {
            return Executors.newCachedThreadPool();
        }
    };

    private BackgroundFactories() {
    }
}
