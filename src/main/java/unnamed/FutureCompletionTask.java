/*
 * Copies the result of a source future into an owning future; while the source is pending, this
 * task itself sits in the owner's value slot.
 */
package unnamed;

public final class FutureCompletionTask<V> implements Runnable {
    public final BaseFuture<V> owner;
    public final ListenableFuture2<? extends V> source;

    public FutureCompletionTask(BaseFuture owner, ListenableFuture2 source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            // this task is no longer the owner's pending value
            return;
        }
        Object valueToSet = BaseFuture.getFutureValue(source);
        // The compare-and-set succeeds only while this task is still the owner's value, so a value
        // set meanwhile by another path is never overwritten and complete is not called.
        if (BaseFuture.ATOMIC_HELPER.cas(owner, this, valueToSet)) {
            BaseFuture.complete(owner);
        }
    }
}
