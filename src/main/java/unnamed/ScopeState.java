package unnamed;

/**
 * A scope that runs its block undispatched in a changed context. When its caller resumes on
 * another thread, the thread context that the block left is saved here ({@link #restore}) and
 * put back on completion instead of by the caller.
 */
public final class ScopeState<T> extends ContinuationImpl<T> {
    public final ElementContext context;
    private final ThreadLocal<Object[]> stateToRecover = new ThreadLocal<>();
    private volatile boolean stateSaved;

    public ScopeState(ElementContext context, InterceptedContinuation continuation) {
        super(context.get(ThreadLocalKeys.KEY) == null ? context.plus(ThreadLocalKeys.KEY) : context, continuation);
        this.context = this.coroutineContext;
    }

    /** Keeps context and its previous thread state, to be restored when this scope completes. */
    public final void restore(ElementContext context, Object oldValue) {
        this.stateSaved = true;
        this.stateToRecover.set(new Object[]{context, oldValue});
    }

    /**
     * Drops the saved state of this thread; true when the caller still restores the thread context
     * itself, false when this scope already did.
     */
    public final boolean isValid() {
        boolean restoredHere = this.stateSaved && this.stateToRecover.get() == null;
        this.stateToRecover.remove();
        return !restoredHere;
    }

    public final boolean isReusable() {
        return isValid();
    }

    @Override
    public final void completeInDispatcher(Object value) {
        if (this.stateSaved) {
            Object[] saved = this.stateToRecover.get();
            if (saved != null) {
                CoroutineUtils.restoreState((ElementContext) saved[0], saved[1]);
            }
            this.stateToRecover.remove();
        }
        completeDirect(value);
    }
}
