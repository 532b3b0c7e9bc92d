package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

/**
 * The playback thread of the ExoPlayer 1.x core (PlayerController): it runs on its own audio
 * priority thread and carries out the messages the player sends it. A component message (9, as
 * PlayerController.sendMessage posts it with the target and its payload) is handed to the target;
 * a target's failure goes to the player's EventHandler as message 4. Each handled message is
 * counted, and waiters on this object are woken.
 */
public final class InternalPlayer implements Handler.Callback {
    public final Handler eventHandler;
    public final HandlerThread thread;
    public final Handler handler;
    public final int[] rendererTypes;
    public final int minBufferMs;
    public final int maxBufferMs;
    public boolean playWhenReady;
    public int pendingMessageCount;
    public int processedMessageCount;

    public InternalPlayer(Handler eventHandler, boolean playWhenReady, int[] rendererTypes, int minBufferMs, int maxBufferMs) {
        this.eventHandler = eventHandler;
        this.playWhenReady = playWhenReady;
        this.rendererTypes = rendererTypes;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.thread = new HandlerThread("ExoPlayerImplInternal:Handler", Process.THREAD_PRIORITY_AUDIO);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 9) {
            return false;
        }
        Pair pair = (Pair) msg.obj;
        try {
            ((MessageTarget) pair.first).handleMessage(msg.arg1, pair.second);
        } catch (ResultException e) {
            eventHandler.obtainMessage(4, new ExoPlaybackException().initCause(e)).sendToTarget();
        } finally {
            synchronized (this) {
                processedMessageCount++;
                notifyAll();
            }
        }
        return true;
    }
}
