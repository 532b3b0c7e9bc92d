package unnamed;

/** A thread waiting for a future (as in Guava's AbstractFuture); c marks a released stack. */
public final class Waiter {
    public static final Waiter c = new Waiter(false);

    public volatile Thread a;
    public volatile Waiter b;

    public Waiter(boolean unused) {
    }

    public Waiter() {
        this.a = Thread.currentThread();
    }
}
