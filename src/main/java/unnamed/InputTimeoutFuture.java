/*
 * Guava future that pairs an input future with a scheduled timeout future. When it completes, it
 * cancels whichever of the two is still set and drops both references. It also describes them
 * while still pending.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InputTimeoutFuture extends com.google.common.util.concurrent.AbstractFuture<Object> {
    public com.google.common.util.concurrent.ListenableFuture inputFuture;
    public ScheduledFuture timeoutFuture;

    // Describes the pending input future and the remaining delay, if any.
    @Override
    public final String pendingToString() {
        com.google.common.util.concurrent.ListenableFuture st = this.inputFuture;
        ScheduledFuture sf = this.timeoutFuture;
        String result;
        if (st != null) {
            // With no input future the description is null; with one, the input's own toString is
            // wrapped in the inputFuture=[...] text.
            String ex = PaddingUtils.concat("inputFuture=[", st.toString(), "]");
            if (sf == null) {
                return ex;
            }
            // The remaining delay is added only while it is still positive; a timeout that is
            // already due or overdue is left out.
            long delay = sf.getDelay(TimeUnit.MILLISECONDS);
            if (delay <= 0) {
                return ex;
            }
            result = ex + ", remaining delay=[" + delay + "";
        } else {
            return null;
        }
        return result;
    }

    @Override
    public final void afterDone() {
        com.google.common.util.concurrent.ListenableFuture st = this.inputFuture;
        // The input is cancelled only when this future was cancelled, not when it completed
        // normally or failed. wasInterrupted tells the input whether it may interrupt its running
        // thread.
        if (isCancelled() & (st != null)) {
            st.cancel(wasInterrupted());
        }
        ScheduledFuture sf = this.timeoutFuture;
        if (sf != null) {
            // The timeout is always cancelled without interruption, because once this future is
            // done it has no further purpose.
            sf.cancel(false);
        }
        // Clearing both references lets the input and the scheduler task be collected, and it
        // makes a later pendingToString return null.
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
