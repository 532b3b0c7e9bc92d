/*
 * Derives the display's frame interval and links to a process-wide holder that samples
 * Choreographer frame times on its own looper thread. The holder counts subscribers through
 * handler messages. Message 1 adds one and starts the frame callback on the first; message 2
 * removes one and stops it on the last.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.WindowManager;

public final class FrameIntervalTracker {

    public final boolean frameSyncEnabled = true;

    public final long frameIntervalNanos;

    public final long jankThresholdNanos;

    public final ChoreographerHolder owner;

    public long totalFrames;

    public long droppedFrames;

    public long startTimeNanos;

    public long lastPostNanos;

    public long lastTimeNanos;

    public long lastDelayNanos;

    public boolean wasDropped;


    public FrameIntervalTracker(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        float refreshRate = windowManager.getDefaultDisplay().getRefreshRate();
        // At 60 Hz this is 1E9 / 60 = 16,666,666 ns, and the 80 percent threshold is 16,666,666 ×
        // 80 / 100 = 13,333,332 ns.
        frameIntervalNanos = (long) (1E9 / refreshRate);
        jankThresholdNanos = frameIntervalNanos * 80l / 100l;
        this.owner = ChoreographerHolder.shared;
    }

    public static final class ChoreographerHolder implements Choreographer.FrameCallback, Handler.Callback {

        public static final ChoreographerHolder shared;

        public Choreographer choreographer;

        public final Handler handler;

        public int callbackCount;

        /**
         * Written on the handler thread; volatile so other threads see the latest value. It is
         * reset to 0 when the last subscriber leaves.
         */
        public volatile long lastFrameTimeNanos;

        /**
         * Re-posting with a 500 ms delay refreshes the frame time about twice a second, not every
         * frame.
         */
        @Override
        public final void doFrame(final long frameTimeNanos) {
            lastFrameTimeNanos = frameTimeNanos;
            choreographer.postFrameCallbackDelayed(this, 500L);
        }

        @Override
        public final boolean handleMessage(final Message message) {
            switch (message.what) {
                // getInstance binds to the calling thread's looper, so it runs on the handler
                // thread. Message 0 is sent first, so it is handled before any later 1 or 2.
                case 0: {
                    this.choreographer = Choreographer.getInstance();
                    return true;
                }
                case 1: {
                    ++callbackCount;
                    if (callbackCount == 1) {
                        choreographer.postFrameCallback(this);
                    }
                    return true;
                }
                case 2: {
                    callbackCount--;
                    if (callbackCount == 0) {
                        choreographer.removeFrameCallback(this);
                        lastFrameTimeNanos = 0;
                    }
                    return true;
                }
                default:
                    return false;
            }
        }

        public ChoreographerHolder() {
            HandlerThread handlerThread = new HandlerThread("ChoreographerOwner:Handler");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper(), this);
            this.handler.sendEmptyMessage(0);
        }

        static {
            ChoreographerHolder holder = new ChoreographerHolder();
            shared = holder;
        }
    }
}
