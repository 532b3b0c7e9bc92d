package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * A future that takes the input future's result, unless the input fails with an error of
 * exceptionType: then it completes with what applyFallback makes of fallback and that error.
 * It runs as the input's listener (see Guava's catching futures, which FutureUtils.catching uses).
 */
public abstract class AbstractAsyncFunction extends AbstractResolvableFuture implements Runnable {
    public ListenableFuture2 input;
    public Class exceptionType;
    public Object fallback;

    public AbstractAsyncFunction(ListenableFuture2 input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    /** What fallback gives for the error t. */
    public abstract Object applyFallback(Object fallback, Throwable t) throws Exception;

    /** Completes this future from what applyFallback gave. */
    public abstract void setResult(Object result);

    /** Completes this future with value. */
    public final void complete(Object value) {
        set(value);
    }

    /** Completes this future as future completes. */
    public final void completeWith(ListenableFuture2 future) {
        setFuture(FutureUtils.guava(future));
    }

    @Override
    public final void run() {
        ListenableFuture2 input = this.input;
        Class exceptionType = this.exceptionType;
        Object fallback = this.fallback;
        if (input == null || exceptionType == null || fallback == null || isCancelled()) {
            return;
        }
        this.input = null;
        Object result = null;
        Throwable error = null;
        try {
            result = FutureUtils.getResult(input);
        } catch (ExecutionException e) {
            error = e.getCause() != null ? e.getCause() : e;
        } catch (Throwable t) {
            error = t;
        }
        if (error == null) {
            set(result);
            return;
        }
        if (!exceptionType.isInstance(error)) {
            completeWith(input);
            return;
        }
        Object fallbackResult;
        try {
            fallbackResult = applyFallback(fallback, error);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.exceptionType = null;
            this.fallback = null;
        }
        setResult(fallbackResult);
    }

    @Override
    public String describe() {
        ListenableFuture2 input = this.input;
        Class exceptionType = this.exceptionType;
        Object fallback = this.fallback;
        if (input == null || exceptionType == null || fallback == null) {
            return null;
        }
        return "inputFuture=[" + input + "], exceptionType=[" + exceptionType + "], fallback=[" + fallback + "]";
    }
}
