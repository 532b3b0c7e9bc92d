package unnamed;

import android.os.Handler;

/**
 * The VOD library service the library screen goes through (VodLibraryFragment): its catalog, and
 * work that waits for the catalog's first load.
 */
public final class VodService {
    public static final VodService INSTANCE = new VodService();
    public static final VodCatalog catalog = new VodCatalog(Analytics.navigator);

    /** Runs the task on the main thread once the catalog has loaded, starting its load if needed; checks again each second until then. */
    public static void whenReady(VodService service, Runnable task) {
        catalog.ensureLoaded();
        Handler handler = TaskUtils.mainHandler.getValue();
        if (catalog.isLoaded()) {
            handler.post(task);
        } else {
            handler.postDelayed(() -> whenReady(service, task), 1000L);
        }
    }
}
