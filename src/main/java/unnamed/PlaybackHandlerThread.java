/*
 * Runs a HandlerThread under a fixed name and raises its priority to -16 inside run, so the change
 * applies to the new thread.
 */
package unnamed;

import android.os.HandlerThread;

public final class PlaybackHandlerThread extends HandlerThread {
    public final int priority = -16;

    public PlaybackHandlerThread() {
        super("ExoPlayerImplInternal:Handler");
    }

    @Override // android.os.HandlerThread, java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
