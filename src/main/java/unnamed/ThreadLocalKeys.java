package unnamed;

/**
 * Marks a context whose coroutine runs undispatched in a changed context: the marker is its own
 * key (KEY), so a lookup of KEY tells whether a scope state may hold thread state to restore.
 */
public final class ThreadLocalKeys extends ContextElementBase implements ElementContext.Key2<ThreadLocalKeys> {
    public static final ThreadLocalKeys KEY = new ThreadLocalKeys();

    private ThreadLocalKeys() {
        super(null);
    }

    @Override
    public ElementContext.Key2<?> getKey() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
        return key == this ? (E) this : null;
    }

    @Override
    public ElementContext minusKey(ElementContext.Key2<?> key) {
        return key == this ? EmptyContext.instance : this;
    }
}
