package unnamed;

public final class SuspendResultHandler extends ContinuationCreator {
    public SuspendResultHandler(Continuation2 continuation) {
        super(continuation);
    }

    /**
     * Rethrows a failed result; otherwise the result is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}
