package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine made from a plain suspend function for a completion with an empty context (after
 * kotlin's createCoroutineUnintercepted): its first resume calls block with the receiver and
 * itself, its second hands the block's result on; a third is an error.
 */
public final class ContinuationCreatedImpl extends ContinuationCreator {
    private final Object receiver;
    private final Function2 block;
    private int label;

    public ContinuationCreatedImpl(KtContinuation completion, Object receiver, Function2 block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public ElementContext getContext() {
        return EmptyContext.instance;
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
