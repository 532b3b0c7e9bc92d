/*
 * Deferred surface hookup for a ContentBinding, tied to the generation it was created for.
 * Invoking it after the binding has moved to another generation does nothing. Otherwise it asks
 * surfaceProvider for an ArchiveTriple. Without one, it marks the binding detached and may refresh
 * it; with one, it posts a SurfaceRunnable through the handler from TaskUtils.mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

public final class VideoSurfaceUpdater implements KtFunction0 {
    public final int generation;
    public final ContentBinding owner;

    public VideoSurfaceUpdater(int i, ContentBinding contentBinding) {
        this.generation = i;
        this.owner = contentBinding;
    }

    @Override
    public final Object invoke() {
        int i = this.generation;
        ContentBinding contentBinding = this.owner;
        // For example, if this was created with 3 and currentGeneration is now 4, the work is
        // stale and it returns at once.
        if (i != contentBinding.currentGeneration) {
            return KotlinUnit.INSTANCE;
        }
        KtFunction0 surfaceProvider = contentBinding.surfaceProvider;
        ArchiveTriple archiveTriple = surfaceProvider != null ? (ArchiveTriple) surfaceProvider.invoke() : null;
        if (archiveTriple == null) {
            contentBinding.attached = false;
            // Refreshes only when a retry is requested and the generation is still current.
            if (contentBinding.needsRetry && i == contentBinding.currentGeneration) {
                contentBinding.refresh(true);
            }
        } else {
            SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
            SurfaceView surfaceView = contentBinding.surfaceView;
            if (surfaceView == null) {
                surfaceView = contentBinding.fallbackView;
            }
            long longValue = Integer.valueOf(-1).longValue();
            // A weak reference keeps the queued runnable from holding the view alive; it stays
            // null when neither view exists.
            WeakReference weakReference = null;
            if (surfaceView != null) {
                weakReference = new WeakReference(surfaceView);
            }
            ContentBinding.SurfaceRunnable surfaceRunnable = new ContentBinding.SurfaceRunnable(weakReference, i, contentBinding, archiveTriple);
            // longValue is -1, so this takes the immediate post.
            if (longValue <= 0) {
                ((Handler) handlerLazy.getValue()).post(surfaceRunnable);
            } else {
                ((Handler) handlerLazy.getValue()).postDelayed(surfaceRunnable, longValue);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
