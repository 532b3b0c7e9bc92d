/*
 * Passes every Timeout call on to the delegate and returns its result, so deadline and timeout
 * state live only in the delegate. The chaining methods return whatever the delegate returns
 * rather than this wrapper.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingTimeout
    extends Timeout
{
    /**
     * Public and not final, so reassigning it sends all later calls to the new Timeout.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        this.delegate = timeout;
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long l) {
        return this.delegate.deadlineNanoTime(l);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfDeadlineReached()
            throws IOException {
        this.delegate.throwIfDeadlineReached();
    }

    @Override
    public final Timeout timeout(long l) {
        return this.delegate.timeout(l);
    }
}
