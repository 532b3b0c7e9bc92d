package unnamed;

/**
 * A value made on first use by its initializer (the lazy holder the files name mo4).
 */
public class mo4<T> extends LazyValue2<T> {
    public mo4(Action<? extends T> initializer) {
        super(initializer);
    }
}
