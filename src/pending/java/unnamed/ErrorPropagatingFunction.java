/*
 * Future converter with two modes. Kind 0 marks a request claim finished and rethrows the incoming
 * exception, while kind 1 ignores its input and returns a stored future.
 */
package unnamed;

public final class ErrorPropagatingFunction implements Converter3 {
    public final int kind;
    public final Object source;

    public ErrorPropagatingFunction(RequestClaim callFuture, TaskFactory factory) {
        this.kind = 0;
        this.source = callFuture;
    }

    public ErrorPropagatingFunction(ListenableFuture2 listenableFuture) {
        this.kind = 1;
        this.source = listenableFuture;
    }

    @Override // unnamed.Converter3
    public final ListenableFuture2 convert(Object obj) {
        switch (this.kind) {
            case 0:
                RequestClaim callFuture = (RequestClaim) this.source;
                Exception exception = (Exception) obj;
                // finished is set under the claim's lock, and the lock is released as the throw
                // leaves the block; obj must be an Exception.
                synchronized (callFuture) {
                    callFuture.finished = true;
                    throw sneakyThrow(exception);
                }
            default:
                return (ListenableFuture2) this.source;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions escape as they are; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
