/*
 * Wraps a MediaCodec with the HandlerThread and CodecMessageHandler that serve it, plus a static
 * pool of reusable PendingBuffer objects. When started is true, flush drops queued handler
 * messages, clears the lock's done flag, posts message 3 and blocks the caller until done is set
 * again. Errors stored in pendingError reach callers through rethrowPendingError.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaCodecHolder {
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final CompletionLock lock;
    public final AtomicReference pendingError;
    public boolean started;
    public CodecMessageHandler handler;

    public MediaCodecHolder(MediaCodec codec, HandlerThread thread) {
        CompletionLock completionLock = new CompletionLock();
        this.codec = codec;
        this.thread = thread;
        this.lock = completionLock;
        this.pendingError = new AtomicReference();
    }

    /**
     * Takes the oldest pooled buffer while holding the pool's own monitor, or makes a new one when
     * the pool is empty.
     */
    public static PendingBuffer obtain() {
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (PendingBuffer) pool.removeFirst();
            }
            return new PendingBuffer();
        }
    }

    public final void flush() {
        CompletionLock completionLock = this.lock;
        if (this.started) {
            try {
                Handler codecMessageHandler = this.handler;
                // A started holder must already have its handler; a null one raises
                // NullPointerException.
                if (codecMessageHandler == null) throw null;
                codecMessageHandler.removeCallbacksAndMessages(null);
                synchronized (completionLock) {
                    // Cleared before message 3 is sent so that a done value left by an earlier
                    // flush cannot end the wait early.
                    completionLock.done = false;
                }
                Handler codecMessageHandler2 = this.handler;
                if (codecMessageHandler2 == null) throw null;
                codecMessageHandler2.obtainMessage(3).sendToTarget();
                // Wait until the handler thread signals that the flush has completed.
                synchronized (completionLock) {
                    while (!completionLock.done) {
                        completionLock.wait();
                    }
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the interruption is rethrown as
                // IllegalStateException.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public final void rethrowPendingError() {
        // getAndSet clears the slot, so each stored exception is thrown at most once.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}
