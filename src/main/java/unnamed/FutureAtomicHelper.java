package unnamed;

/**
 * The atomic operations a future's state needs (Guava's AbstractFuture.AtomicHelper): swaps of its
 * value, listener stack and waiter stack, and writes of a waiter's thread and next link.
 */
public abstract class FutureAtomicHelper {
    /** Sets the listener stack to node and returns the one it replaced. */
    public abstract FutureListenerNode a(TrustedFuture future, FutureListenerNode node);

    /** Sets the waiter stack to the tombstone and returns the one it replaced. */
    public abstract Waiter b(TrustedFuture future);

    /** Sets waiter's next link. */
    public abstract void c(Waiter waiter, Waiter next);

    /** Sets waiter's thread. */
    public abstract void d(Waiter waiter, Thread thread);

    /** Swaps the listener stack from expect to update. */
    public abstract boolean e(TrustedFuture future, FutureListenerNode expect, FutureListenerNode update);

    /** Swaps the value from expect to update. */
    public abstract boolean f(AbstractFutureState future, Object expect, Object update);

    /** Swaps the waiter stack from expect to update. */
    public abstract boolean g(AbstractFutureState future, Waiter expect, Waiter update);
}
