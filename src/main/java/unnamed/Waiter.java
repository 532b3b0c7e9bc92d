package unnamed;

/** A thread waiting for a future (as in Guava's AbstractFuture); TOMBSTONE marks a released stack. */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter(false);

    public volatile Thread a;
    public volatile Waiter b;

    public Waiter(boolean unused) {
    }

    public Waiter() {
        this.a = Thread.currentThread();
    }
}
