package unnamed;

/**
 * A future that its owner completes once, with a value (complete) or an error (fail); later
 * attempts are ignored.
 */
public abstract class SettableFuture extends BaseFuture<Object> {
    public final boolean complete(Object value) {
        if (!BaseFuture.ATOMIC_HELPER.cas(this, null, value == null ? BaseFuture.NULL : value)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }

    public final boolean fail(Throwable error) {
        if (!BaseFuture.ATOMIC_HELPER.cas(this, null, new BaseFuture.Failure(error))) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }
}
