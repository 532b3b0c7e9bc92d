package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.PixelCopy;
import android.view.SurfaceView;

/**
 * One archive frame grab, run on its own thread (ArchiveFrameCapturer.maybeCaptureFrame): the
 * surface is copied into a bitmap of its size, and PixelCopyListener hands the result to
 * onFrameCaptured on the same thread, then recycles the bitmap, clears the capturing flag and
 * stops the thread. A copy that cannot start ends the same way.
 */
public final class FrameGrabTask implements Runnable {
    public final SurfaceView surfaceView;
    public final int height;
    public final int width;
    public final long frameKey;
    public final String outputPath;
    public final Handler handler;
    public final HandlerThread thread;

    public FrameGrabTask(SurfaceView surfaceView, int height, int width, long frameKey, String outputPath, Handler handler, HandlerThread thread) {
        this.surfaceView = surfaceView;
        this.height = height;
        this.width = width;
        this.frameKey = frameKey;
        this.outputPath = outputPath;
        this.handler = handler;
        this.thread = thread;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        try {
            PixelCopy.request(this.surfaceView, bitmap,
                    new PixelCopyListener(bitmap, this.frameKey, this.outputPath, SystemClock.elapsedRealtimeNanos(), this.thread), this.handler);
        } catch (IllegalArgumentException e) {
            // The surface went away between the check and the copy.
            bitmap.recycle();
            ArchiveFrameCapturer.capturing = false;
            this.thread.quitSafely();
        }
    }
}
