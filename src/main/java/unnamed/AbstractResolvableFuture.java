package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside, done by Guava's AbstractFuture. describe() adds a word to its
 * toString while pending; state turns to a Cancelled once it is cancelled.
 */
public abstract class AbstractResolvableFuture<T> extends AbstractFuture<T> {
    /** The state a cancelled future ends in. */
    public static final class Cancelled {
    }

    public volatile Object state;

    /** What toString shows of a pending future; null for nothing. */
    public String describe() {
        return null;
    }

    @Override
    protected final String pendingToString() {
        return describe();
    }

    @Override
    protected void afterDone() {
        if (isCancelled()) {
            this.state = new Cancelled();
        }
    }

    @Override
    public boolean set(T value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
