package unnamed;

public final class SuspendResultHandler extends ContinuationCreator {
    public SuspendResultHandler(KtContinuation continuation) {
        super(continuation);
    }

    /** startCoroutine picks this handler only for a completion whose context is empty. */
    @Override
    public final ElementContext getContext() {
        return EmptyContext.instance;
    }

    /**
     * Rethrows a failed result; otherwise the result is returned unchanged.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
