package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation intercepted by a {@link TaskDispatcher}: a resume is handed to the dispatcher,
 * which runs it (this Runnable) on its own thread. The reusable slot {@link #h} holds
 * {@link Dispatch#REUSABLE_CLAIMED} while claimed, a cancellation cause, or the cancellable state.
 */
public final class DispatchedContinuation<T> extends QueuedTask<T> implements KtContinuation<T> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> reusableUpdater =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusable");

    public final TaskDispatcher dispatcher;
    public final KtContinuation<T> continuation;
    public volatile Object reusable;
    public Object result = Dispatch.UNDEFINED;
    /** The thread-context elements of the context, counted once: what restoring it takes. */
    public final Object value;

    public DispatchedContinuation(TaskDispatcher dispatcher, KtContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.value = continuation.getContext().fold(0, CoroutineUtils.countElementsFn);
    }

    @Override
    public ElementContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (dispatcher.isDispatchNeeded()) {
            this.result = result;
            dispatcher.dispatch(getContext(), this);
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public void run() {
        Object result = this.result;
        this.result = Dispatch.UNDEFINED;
        continuation.resumeWith(result);
    }
}
