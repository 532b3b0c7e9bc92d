package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A suspension point that completes once: the first result handed to {@link #resumeWith} is kept
 * in {@link #stateUpdater}'s field and passed on to the suspended delegate; later results are
 * dropped. While it waits it may listen to its parent through {@link #parentHandle}.
 */
public class CompletableState<T> implements KtContinuation<T> {
    public static final AtomicReferenceFieldUpdater<CompletableState, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CompletableState.class, Object.class, "state");

    public final KtContinuation<T> delegate;
    public volatile Object state = Dispatch.UNDEFINED;
    public volatile DisposableHandle parentHandle;

    public CompletableState(KtContinuation<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ElementContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (stateUpdater.compareAndSet(this, Dispatch.UNDEFINED, result)) {
            detach();
            delegate.resumeWith(result);
        }
    }

    public Throwable getException(Object state) {
        return Result.exceptionOrNull(state);
    }

    public T getValue(Object state) {
        return (T) state;
    }

    /** Stops listening to the parent, once the result is in or the continuation is released. */
    public void detach() {
        DisposableHandle handle = parentHandle;
        if (handle != null) {
            parentHandle = null;
            handle.dispose();
        }
    }
}
