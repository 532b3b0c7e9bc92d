/*
 * Runs a Runnable when the Choreographer delivers a frame and ignores the frame time it is given.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        this.runnable.run();
    }
}
