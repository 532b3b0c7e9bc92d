package unnamed;

/*
 * Stand-in for the playback loop of the ExoPlayer 1.x engine behind DashPlayer (the engine's
 * internal message loop). ExoPlayer 1.x is not served and its core is not in the tree: this loop
 * keeps the positions the app reads and answers the two messages the app sends it, 4 (stop) and
 * 6 (seek, the millisecond target split into two int halves). It renders nothing.
 */

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

public final class PlaybackLoop implements Handler.Callback {
    public final Handler handler;
    public final AtomicInteger pendingSeeks = new AtomicInteger();
    public volatile long pendingSeekPositionMs;
    public volatile long positionUs;
    // -1 means unknown
    public volatile long bufferedPositionUs = -1;
    public volatile long durationUs = -1;
    private final Runnable onStopped;

    public PlaybackLoop(Looper looper, Runnable onStopped) {
        this.handler = new Handler(looper, this);
        this.onStopped = onStopped;
    }

    @Override public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4 -> {
                onStopped.run();
                return true;
            }
            case 6 -> {
                long positionMs = ((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL);
                positionUs = positionMs * 1000;
                pendingSeeks.decrementAndGet();
                return true;
            }
            default -> {
                return false;
            }
        }
    }
}
