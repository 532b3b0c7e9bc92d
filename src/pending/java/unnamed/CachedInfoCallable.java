/*
 * Reads the holder's info string under its lock and the enabled flag outside the lock, then wraps
 * both in a new GctBundleWriter.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CachedInfoCallable implements Callable {
    @Override
    public final Object call() {
        final App app = App.instance;
        final InfoHolder holder = app.holder;
        final String info;
        synchronized (holder.lock) {
            info = holder.info;
        }
        final boolean enabled = app.holder.isEnabled();
        return new GctBundleWriter(info, enabled);
    }
}
