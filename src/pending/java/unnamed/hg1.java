package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation intercepted by a {@link TaskDispatcher}: a resume is handed to the dispatcher,
 * which runs it (this Runnable) on its own thread. The reusable slot {@link #h} holds
 * {@link Dispatch#REUSABLE_CLAIMED} while claimed, a cancellation cause, or the cancellable state.
 */
public final class hg1<T> implements Continuation2<T>, Runnable {
    public static final AtomicReferenceFieldUpdater<hg1, Object> h =
            AtomicReferenceFieldUpdater.newUpdater(hg1.class, Object.class, "reusable");

    public final TaskDispatcher dispatcher;
    public final Continuation2<T> continuation;
    public volatile Object reusable;
    public Object state = Dispatch.UNDEFINED;

    public hg1(TaskDispatcher dispatcher, Continuation2 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public ElementContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (dispatcher.isDispatchNeeded()) {
            state = result;
            dispatcher.dispatch(getContext(), this);
        } else {
            continuation.resumeWith(result);
        }
    }

    @Override
    public void run() {
        Object result = state;
        state = Dispatch.UNDEFINED;
        continuation.resumeWith(result);
    }
}
