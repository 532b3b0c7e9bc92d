/*
 * Wraps the Throwable a future failed with. FAILURE is a shared instance whose throwable never
 * records a stack trace.
 */
package unnamed;

public final class FailedFuture
{
    public static final FailedFuture FAILURE;
    public final Throwable cause;
    
    public FailedFuture(final Throwable cause) {
        // getClass() serves as a null check, so a null cause throws NullPointerException here.
        cause.getClass();
        this.cause = cause;
    }
    
    static {
        FAILURE = new FailedFuture(new Throwable("Failure occurred while trying to finish a future.") {
            @Override
            public final Throwable fillInStackTrace() {
                return this;
            }
        });
    }
}
