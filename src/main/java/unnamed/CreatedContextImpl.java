package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine made from a plain suspend function for a completion with a context (after kotlin's
 * createCoroutineUnintercepted): it can be intercepted; its first resume calls block with the
 * receiver and itself, its second hands the block's result on; a third is an error.
 */
public final class CreatedContextImpl extends InterceptedContinuation {
    private final Function2 block;
    private final Object receiver;
    private int label;

    public CreatedContextImpl(KtContinuation completion, ElementContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                return block.invoke(receiver, this);
            case 1:
                label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
