package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A deadline and a per-operation timeout for stream reads and writes. {@link #NONE} never expires.
 */
public class Timeout {

    public static final Timeout NONE = new Timeout() {
        @Override
        public Timeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }

        @Override
        public void throwIfDeadlineReached() {
        }

        @Override
        public Timeout timeout(long timeoutNanos) {
            return this;
        }
    };

    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    /** Clears the per-operation timeout. */
    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    /** Clears the deadline. */
    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /** The deadline, as a {@link System#nanoTime()} value; there must be one. */
    public long deadlineNanoTime() {
        if (!this.hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return this.deadlineNanoTime;
    }

    /** Sets the deadline, as a {@link System#nanoTime()} value. */
    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    /** Whether a deadline is set. */
    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    /** Throws when the thread was interrupted or the deadline has passed. */
    public void throwIfDeadlineReached() throws IOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /** Sets the per-operation timeout in nanoseconds. */
    public Timeout timeout(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
        return this;
    }

    public final void throwIfReached() throws IOException {
        throwIfDeadlineReached();
    }
}
