/*
 * Runs a deferred check for whether a key is already in the owner's registry. If the key is absent
 * and the owner does not ask to skip, it initializes the callback with the owner's context in an
 * ObjectWrapper and the package callback.
 */
package unnamed;

import android.content.Context;

public final class ContainsCheckRunnable implements Runnable {
    public final ContextHolder owner;
    public final String key;
    public final ServiceInterface callback;
    public final ServiceCallback packageCallback;

    public ContainsCheckRunnable(ContextHolder ownerArg, String keyArg, ServiceInterface callbackArg, ServiceCallback packageCallbackArg) {
        this.owner = ownerArg;
        this.key = keyArg;
        this.callback = callbackArg;
        this.packageCallback = packageCallbackArg;
    }

    @Override
    public final void run() {
        boolean contains;
        ContextHolder owner = this.owner;
        String key = this.key;
        ServiceInterface callback = this.callback;
        ServiceCallback packageCallback = this.packageCallback;
        KeyRegistry registry = owner.registry;
        // The registry is loaded before its keys are read. The read holds registry.lock, and the
        // lock is released before initialize runs, so the callback never runs while the lock is
        // held.
        registry.ensureLoaded();
        synchronized(registry.lock) {
            contains = registry.keys.contains(key);
        }

        if(!contains && !owner.shouldSkip()) {
            Context context = owner.context;
            callback.initialize(new ObjectWrapper<>(context), packageCallback, null);
        }
    }
}
