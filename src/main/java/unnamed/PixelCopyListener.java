/*
 * Receives the result of a PixelCopy request and hands its status code, the target bitmap and the
 * stored timestamp to ArchiveFrameCapturer, logging any exception it throws. Afterwards it
 * recycles the bitmap, clears the capturer's capturing flag and quits the given handler thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final long timestamp;
    public final HandlerThread thread;

    public PixelCopyListener(Bitmap bitmap, long j, String str, long j2, HandlerThread handlerThread) {
        this.bitmap = bitmap;
        this.timestamp = j;
        this.thread = handlerThread;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        Bitmap bitmap = this.bitmap;
        long j = this.timestamp;
        HandlerThread handlerThread = this.thread;
        try {
            try {
                ArchiveFrameCapturer capturer = ArchiveFrameCapturer.INSTANCE;
                SystemClock.elapsedRealtimeNanos();
                capturer.onFrameCaptured(i, bitmap, j);
            } catch (Exception e) {
                SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
            }
        } finally {
            bitmap.recycle();
            ArchiveFrameCapturer.capturing = false;
            handlerThread.quitSafely();
        }
    }
}
