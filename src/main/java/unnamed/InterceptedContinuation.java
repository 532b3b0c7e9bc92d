/*
 * A continuation base class that keeps the coroutine context it was built with and wraps itself
 * with that context's ContinuationInterceptor on first use. The wrapper is cached until
 * releaseIntercepted hands it back to the interceptor and replaces the cache with the released
 * marker.
 */
package unnamed;

public abstract class InterceptedContinuation extends ContinuationCreator {
    private final ElementContext _context;
    private transient KtContinuation<Object> intercepted;

    public InterceptedContinuation(KtContinuation<Object> continuation) {
        // The context is taken from the given continuation; a null continuation leaves the context
        // null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptedContinuation(KtContinuation<Object> continuation, ElementContext elementContext) {
        super(continuation);
        this._context = elementContext;
    }

    @Override
    public ElementContext getContext() {
        return this._context;
    }

    public final KtContinuation<Object> intercepted() {
        // Only the first call asks the interceptor; later calls return the cached value, and with
        // no interceptor the continuation itself is cached.
        KtContinuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = getContext().get(ContinuationInterceptor.Key.INSTANCE);
            if (continuationInterceptor != null) {
                continuation = continuationInterceptor.interceptContinuation(this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        KtContinuation<Object> intercepted = this.intercepted;
        // Only a wrapper the interceptor produced is handed back; if intercepted() returned this,
        // or was never called, nothing is released.
        if (intercepted != null && intercepted != this) {
            getContext().get(ContinuationInterceptor.Key.INSTANCE).releaseInterceptedContinuation(intercepted);
        }
        // The marker is set even when nothing was intercepted, so a later intercepted() returns
        // the marker and does not intercept again.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
