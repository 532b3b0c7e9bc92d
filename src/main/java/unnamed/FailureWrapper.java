package unnamed;

/**
 * Holds one throwable, which only the constructor sets.
 */
public final class FailureWrapper {
    public final Throwable cause;

    // Created once at class load; the instance is not kept.
    static {
        new FailureWrapper(new FutureFailureException("Failure occurred while trying to finish a future."));
    }

    public FailureWrapper(Throwable th) {
        boolean z2 = FutureSupport.enabled;
        this.cause = th;
    }
}
