package unnamed;

/** A thread waiting for a future (Guava's AbstractFuture.Waiter); c marks a released stack. */
public final class lt7 {
    public static final lt7 c = new lt7(false);

    public volatile Thread a;
    public volatile lt7 b;

    public lt7(boolean unused) {
    }

    public lt7() {
        this.a = Thread.currentThread();
    }
}
