/*
 * A Callable that calls remove with its boxed id on AdOverlayInfoParcel.z and reports an error
 * through errorReporter when that call returns non-null. It always returns null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final class OverlayCleanupTask implements Callable {
    public final long id;

    public OverlayCleanupTask(long j) {
        this.id = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        if (AdOverlayInfoParcel.z.remove(Long.valueOf(this.id)) != null) {
            App.instance.errorReporter.report("AdOverlayObjectsCleanupTask", new Exception("Key was non-null in AdOverlayObjectsCleanupTask"));
        }
        return null;
    }
}
