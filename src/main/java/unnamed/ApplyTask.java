package unnamed;

public final class ApplyTask extends AbstractAsyncFunction {
    public ApplyTask(ListenableFuture2 callback, Class cls, Object function) {
        super(callback, cls, function);
    }

    @Override
    public final Object applyFallback(Object function, Throwable t) throws Exception {
        // The fallback applies function, as a MapFunction, to the thrown error.
        return ((MapFunction) function).apply(t);
    }

    @Override
    public final void setResult(Object result) {
        // Completes with the result as given.
        complete(result);
    }
}
