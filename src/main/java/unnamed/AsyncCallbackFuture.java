package unnamed;

/**
 * Recovers from a failure of the input future by completing with the future that the fallback
 * function returns for the error.
 */
public final class AsyncCallbackFuture extends AbstractAsyncFunction {

    @Override
    public void setResult(Object result) {
        completeWith((ListenableFuture2) result);
    }

    /**
     * state is the fallback, used as a Converter3. A null future from it is never returned;
     * throwNull receives a message naming the fallback.
     */
    @Override
    public Object applyFallback(Object state, Throwable error) throws Exception {
        Converter3 converter3 = (Converter3) state;
        ListenableFuture2 future = converter3.convert(error);
        if (future != null) {
            return future;
        }
        DispatchAdapter.throwNull(StringFormat.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s",
                converter3));
        return null;
    }

    public AsyncCallbackFuture(ListenableFuture2 input, Class exceptionType, Object fallback) {
        super(input, exceptionType, fallback);
    }
}
