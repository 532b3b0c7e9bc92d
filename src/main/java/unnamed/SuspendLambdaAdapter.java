/*
 * Rethrows a failure carried in the result it is resumed with; otherwise it returns that value
 * unchanged.
 */
package unnamed;

public final class SuspendLambdaAdapter extends InterceptedContinuation {

    public SuspendLambdaAdapter(KtContinuation completion, ElementContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
