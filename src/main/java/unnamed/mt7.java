package unnamed;

/** A future's state (Guava's AbstractFuture): its value, its listener stack and its waiter stack. */
public abstract class mt7 implements FieldOwner {
    public volatile Object a;
    public volatile ps7 b;
    public volatile Waiter c;
}
