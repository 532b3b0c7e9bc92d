package unnamed;

/**
 * A value made on first use by its initializer (the lazy holder the files name SynchronizedLazy).
 */
public class SynchronizedLazy<T> extends SynchronizedLazyImpl<T> {
    public SynchronizedLazy(Action<? extends T> initializer) {
        super(initializer);
    }
}
