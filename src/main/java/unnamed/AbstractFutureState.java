package unnamed;

/** A future's state (Guava's AbstractFuture): its value, its listener stack and its waiter stack. */
public abstract class AbstractFutureState implements FieldOwner {
    public volatile Object a;
    public volatile FutureListenerNode b;
    public volatile Waiter c;
}
