package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A compiled suspend block's state machine: resumeWith runs invokeSuspend and hands each result on
 * to its completion, looping up the chain of such blocks instead of recursing.
 */
public abstract class ContinuationCreator implements KtContinuation<Object>, CoroutineFrame {
    public final KtContinuation<Object> completion;

    public ContinuationCreator(KtContinuation<Object> completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** The continuation this block resumes when it completes. */
    public final KtContinuation<Object> getCompletion() {
        return completion;
    }

    @Override
    public CoroutineFrame getCallerFrame() {
        KtContinuation<Object> completion = this.completion;
        return completion instanceof CoroutineFrame ? (CoroutineFrame) completion : null;
    }

    // Only an intercepted continuation has something to hand back to its interceptor.
    public void releaseIntercepted() {
    }

    public KtContinuation<?> create(Object receiver, KtContinuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public KtContinuation<?> create(KtContinuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationCreator current = this;
        Object param = result;
        while (true) {
            KtContinuation<Object> next = current.completion;
            if (next == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            current.releaseIntercepted();
            if (next instanceof ContinuationCreator) {
                current = (ContinuationCreator) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
