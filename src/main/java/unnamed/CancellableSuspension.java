package unnamed;

/**
 * Suspends a coroutine until a callback resumes it (kotlinx's CancellableContinuationImpl in its
 * plainest form). getResult gives the result when the callback already came, else
 * COROUTINE_SUSPENDED, and the later resume goes on to the delegate. resumeMode 1 is cancellable.
 */
public final class CancellableSuspension<T> implements KtContinuation<T> {
    private static final Object NO_RESULT = new Object();

    public final int resumeMode;
    public final KtContinuation<T> delegate;
    private Object result = NO_RESULT;
    private boolean suspended;

    public CancellableSuspension(int resumeMode, KtContinuation<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /** Nothing to attach: this form keeps no handle on the parent job. */
    public void initCancellability() {
    }

    @Override
    public ElementContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (!suspended) {
                if (this.result == NO_RESULT) {
                    this.result = result;
                }
                return;
            }
        }
        delegate.resumeWith(result);
    }

    /** The value (a failure is thrown) when already resumed; else COROUTINE_SUSPENDED. */
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (result == NO_RESULT) {
                suspended = true;
                return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            value = result;
        }
        Throwable failure = Result.exceptionOrNull(value);
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        } else if (failure instanceof Error) {
            throw (Error) failure;
        } else if (failure != null) {
            Helper.rethrow(failure);
        }
        return value;
    }
}
