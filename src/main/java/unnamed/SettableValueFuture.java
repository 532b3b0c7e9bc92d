/*
 * Lets a caller complete a BaseFuture once, with a value, a failure or another future's eventual
 * outcome. Each setter wins only through a compare-and-set of value from null, and returns false
 * if something was already set.
 */
package unnamed;

public final class SettableValueFuture<V> extends BaseFuture<V> {
    public final boolean set(V obj) {
        // A null result is stored as BaseFuture.NULL, so a null value field still means unset.
        Object newValue = obj == null ? BaseFuture.NULL : obj;
        if (!BaseFuture.ATOMIC_HELPER.cas(this, null, newValue)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }

    public final boolean setException(Throwable th) {
        BaseFuture.Failure failure = new BaseFuture.Failure(th);
        if (!BaseFuture.ATOMIC_HELPER.cas(this, null, failure)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }

    public final boolean setFuture(ListenableFuture2<? extends V> listenableFuture) {
        Object future;
        listenableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            if (listenableFuture.isDone()) {
                Object futureValue = BaseFuture.getFutureValue(listenableFuture);
                if (BaseFuture.ATOMIC_HELPER.cas(this, null, futureValue)) {
                    BaseFuture.complete(this);
                    return true;
                }
                return false;
            }
            // A FutureCompletionTask is installed as value and registered as a listener on the
            // given future with a direct executor.
            FutureCompletionTask setter = new FutureCompletionTask(this, listenableFuture);
            if (BaseFuture.ATOMIC_HELPER.cas(this, null, setter)) {
                try {
                    listenableFuture.addListener(setter, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable th) {
                    // If addListener throws, the setter is replaced by a Failure of that
                    // throwable, or by FALLBACK_INSTANCE if building one fails, and true is still
                    // returned.
                    try {
                        future = new BaseFuture.Failure(th);
                    } catch (Throwable failureError) {
                        future = BaseFuture.Failure.FALLBACK_INSTANCE;
                    }
                    BaseFuture.ATOMIC_HELPER.cas(this, setter, future);
                    return true;
                }
            }
            // The race was lost, so value is reread to see whether the winner was a cancellation.
            obj = this.value;
        }
        // If this future was cancelled, the incoming future is cancelled with the same interrupt
        // flag. Any other state leaves it untouched.
        if (!(obj instanceof BaseFuture.Cancellation)) {
            return false;
        }
        listenableFuture.cancel(((BaseFuture.Cancellation) obj).wasInterrupted);
        return false;
    }
}
