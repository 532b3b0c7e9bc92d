/*
 * Lifecycle listener that requests a ProgrammeCache rebuild on every event, passing true on attach
 * and false on resume and stop.
 */
package unnamed;

import java.io.File;

public final class FileCacheCallback implements LifecycleDispatcher.LifecycleListener {
    @Override // LifecycleDispatcher.LifecycleListener
    public final void onAttach() {
        File file = ProgrammeCache.cacheDir;
        // Attach is the only event that passes true.
        ProgrammeCache.requestRebuild(true);
    }

    @Override // LifecycleDispatcher.LifecycleListener
    public final void onResume() {
        File file = ProgrammeCache.cacheDir;
        ProgrammeCache.requestRebuild(false);
    }

    @Override // LifecycleDispatcher.LifecycleListener
    public final void onStop() {
        File file = ProgrammeCache.cacheDir;
        ProgrammeCache.requestRebuild(false);
    }
}
