/*
 * Abstract atomic operations over a CasTarget and its waiter (CasValue) and listener
 * (CallbackNode) chains. They cover reads, plain field writes, a get-and-set, and three
 * compare-and-set methods that each report whether the swap took place.
 */
package unnamed;

public abstract class AtomicHelper {
    public abstract CasValue getWaiters(CasTarget node);

    public abstract CallbackNode getAndSetListeners(CasTarget node, CallbackNode callbackNode);

    public abstract void setNext(CasValue waiter, CasValue waiter2);

    public abstract void setThread(CasValue waiter, Thread thread);

    public abstract boolean casListeners(CasTarget abstractFuture, CallbackNode listenerCallbackNode, CallbackNode listenerCallbackNode2);

    public abstract boolean casWaiters(CasTarget abstractFuture, CasValue waiterNode, CasValue waiterNode2);

    public abstract boolean casValue(CasTarget abstractFuture, Object obj, Object obj2);
}
