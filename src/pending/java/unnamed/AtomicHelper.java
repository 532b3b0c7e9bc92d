package unnamed;

/**
 * Atomic access to a future's listener, waiter and value fields. The cas methods return true only
 * when the field still held the expected value and was replaced.
 */
public abstract class AtomicHelper {
    public abstract Waiter getWaiters(ListenerNode node);

    public abstract CallbackNode getAndSetListeners(ListenerNode node, CallbackNode callbackNode);

    public abstract void setNext(Waiter waiter, Waiter waiter2);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casListeners(ListenerNode abstractFuture, CallbackNode listenerCallbackNode, CallbackNode listenerCallbackNode2);

    public abstract boolean casWaiters(ListenerNode abstractFuture, Waiter waiterNode, Waiter waiterNode2);

    public abstract boolean casValue(ListenerNode abstractFuture, Object obj, Object obj2);
}
