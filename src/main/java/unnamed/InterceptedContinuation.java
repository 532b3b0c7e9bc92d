package unnamed;

public abstract class InterceptedContinuation extends ContinuationCreator {
    private final ElementContext _context;
    private transient Continuation2<Object> intercepted;

    public InterceptedContinuation(Continuation2<Object> continuation) {
        // A null continuation gives a null context.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptedContinuation(Continuation2<Object> continuation, ElementContext elementContext) {
        super(continuation);
        this._context = elementContext;
    }

    @Override
    public ElementContext getContext() {
        return this._context;
    }

    /**
     * The interception is done once and cached. With no interceptor in the context, the
     * continuation serves as its own intercepted form.
     */
    public final Continuation2<Object> intercepted() {
        Continuation2<Object> continuation = this.intercepted;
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
        Continuation2<Object> intercepted = this.intercepted;
        // Only a continuation produced by the interceptor is handed back to it. Self needs no
        // release.
        if (intercepted != null && intercepted != this) {
            getContext().get(ContinuationInterceptor.Key.INSTANCE).releaseInterceptedContinuation(intercepted);
        }
        // After release the field holds the released marker rather than null, so intercepted()
        // returns the marker and does not intercept again.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
