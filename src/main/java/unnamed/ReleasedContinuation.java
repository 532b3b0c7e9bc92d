package unnamed;

/**
 * The marker an intercepted continuation holds once its interception was handed back: it is
 * complete, so neither its context nor a resume may be asked of it.
 */
public final class ReleasedContinuation implements KtContinuation<Object> {
    public static final ReleasedContinuation INSTANCE = new ReleasedContinuation();

    private ReleasedContinuation() {
    }

    @Override
    public ElementContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
