package unnamed;

/**
 * Atomic access to a future's value, listener list and waiter stack. The cas methods return true
 * only when the field still held the expected value and was replaced.
 */
public abstract class CasHelper {
    public abstract void lazySetNext(CasValue waiter, CasValue next);

    public abstract void lazySetThread(CasValue waiter, Thread thread);

    public abstract boolean casListeners(CasTarget<?> future, CallbackNode expect, CallbackNode update);

    public abstract boolean casValue(CasTarget<?> future, Object expect, Object update);

    public abstract boolean casHead(CasTarget<?> future, CasValue expect, CasValue update);
}
