package unnamed;

import android.os.OutcomeReceiver;

/** Resumes a suspended call with the outcome of a platform callback: its result or its error. */
public final class ContinuationCallback<R, E extends Throwable> implements OutcomeReceiver<R, E> {
    public final KtContinuation<R> continuation;

    public ContinuationCallback(KtContinuation<R> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(R result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(E error) {
        continuation.resumeWith(new Result.Failure(error));
    }
}
