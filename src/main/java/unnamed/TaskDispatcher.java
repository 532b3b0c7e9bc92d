/*
 * Base for coroutine dispatchers: the instance registers itself under the ContinuationInterceptor
 * key, answers context lookups and removals for that key, wraps each intercepted continuation in a
 * DispatchedContinuation bound to it, and later releases such continuations. Subclasses provide
 * dispatch, which runs a block for a given context.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class TaskDispatcher extends ContextElementBase implements ContinuationInterceptor {
    public TaskDispatcher() {
        super(ContinuationInterceptor.Key.INSTANCE);
    }

    @Override
    public final <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
        if (key instanceof ContextKeyBase) {
            ContextKeyBase contextKey = (ContextKeyBase) key;
            if (kind == contextKey) {
                throw null;
            }
            return null;
        }
        // A plain interceptor key match returns this dispatcher as the requested element; any
        // other key yields null.
        if (ContinuationInterceptor.Key.INSTANCE == key) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final void releaseInterceptedContinuation(KtContinuation<?> continuation) {
        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater = DispatchedContinuation.reusableUpdater;
        // Wait until the reusable slot is no longer claimed
        while (updater.get(dispatched) == Dispatch.REUSABLE_CLAIMED) {}
        // Read again once the slot is free; only a CompletableState is detached, and any other
        // value is left as it is.
        Object state = updater.get(dispatched);
        CompletableState completable;
        if (state instanceof CompletableState) {
            completable = (CompletableState) state;
        } else {
            completable = null;
        }
        if (completable != null) {
            completable.detach();
        }
    }

    public abstract void dispatch(ElementContext context, Runnable block);

    public boolean isDispatchNeeded() {
        // Only DirectDispatcher instances report that no dispatch is needed.
        return !(this instanceof DirectDispatcher);
    }

    public TaskDispatcher limitedParallelism(int parallelism) {
        // The count is validated before a BoundedDispatcher wrapping this one is built.
        MiscUtil.checkParallelism(parallelism);
        return new BoundedDispatcher(this, parallelism);
    }

    @Override
    public final DispatchedContinuation interceptContinuation(InterceptedContinuation continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public final ElementContext minusKey(ElementContext.Key2<?> key) {
        ElementContext context = this;
        if (key instanceof ContextKeyBase) {
            ContextKeyBase contextKey = (ContextKeyBase) key;
            if (kind == contextKey) {
                throw null;
            }
            return this;
        }
        // Removing the interceptor key leaves the empty context; any other key leaves this
        // dispatcher in place.
        return ContinuationInterceptor.Key.INSTANCE == key ? EmptyContext.instance : context;
    }

    @Override
    public String toString() {
        // Gives the simple class name, an at sign and the hex identity hash.
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
