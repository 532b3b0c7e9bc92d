package unnamed;

public final class CompletableTask extends BaseFuture {
    /**
     * Only the caller whose compare-and-set of the value succeeds completes the future; every
     * other call returns false.
     */
    public final boolean tryComplete(Object obj) {
        if (!BaseFuture.ATOMIC_HELPER.cas(this, null, obj == null ? BaseFuture.NULL : obj)) {
            return false;
        }
        BaseFuture.complete(this);
        return true;
    }
}
