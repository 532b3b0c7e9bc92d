package unnamed;

/**
 * The atomic operations a future's state needs (Guava's AbstractFuture.AtomicHelper): swaps of its
 * value, listener stack and waiter stack, and writes of a waiter's thread and next link.
 */
public abstract class ht7 {
    /** Sets the listener stack to node and returns the one it replaced. */
    public abstract FutureListenerNode a(TrustedFuture future, FutureListenerNode node);

    /** Sets the waiter stack to the tombstone and returns the one it replaced. */
    public abstract lt7 b(TrustedFuture future);

    /** Sets waiter's next link. */
    public abstract void c(lt7 waiter, lt7 next);

    /** Sets waiter's thread. */
    public abstract void d(lt7 waiter, Thread thread);

    /** Swaps the listener stack from expect to update. */
    public abstract boolean e(TrustedFuture future, FutureListenerNode expect, FutureListenerNode update);

    /** Swaps the value from expect to update. */
    public abstract boolean f(AbstractFutureState future, Object expect, Object update);

    /** Swaps the waiter stack from expect to update. */
    public abstract boolean g(AbstractFutureState future, lt7 expect, lt7 update);
}
