package unnamed;

/**
 * The atomic operations a future's state needs (Guava's AbstractFuture.AtomicHelper): swaps of its
 * value, listener stack and waiter stack, and writes of a waiter's thread and next link.
 */
public abstract class FutureAtomicHelper {
    /** Sets the listener stack to node and returns the one it replaced. */
    public abstract FutureListenerNode gasListeners(TrustedFuture future, FutureListenerNode node);

    /** Sets the waiter stack to the tombstone and returns the one it replaced. */
    public abstract Waiter gasWaiters(TrustedFuture future);

    /** Sets waiter's next link. */
    public abstract void putNext(Waiter waiter, Waiter next);

    /** Sets waiter's thread. */
    public abstract void putThread(Waiter waiter, Thread thread);

    /** Swaps the listener stack from expect to update. */
    public abstract boolean casListeners(TrustedFuture future, FutureListenerNode expect, FutureListenerNode update);

    /** Swaps the value from expect to update. */
    public abstract boolean casValue(AbstractFutureState future, Object expect, Object update);

    /** Swaps the waiter stack from expect to update. */
    public abstract boolean casWaiters(AbstractFutureState future, Waiter expect, Waiter update);
}
