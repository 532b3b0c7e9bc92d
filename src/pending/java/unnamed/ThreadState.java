package unnamed;

/**
 * The thread-context elements of a context that were installed on a thread, with the values each
 * one had before, so that they can be restored in reverse order.
 */
public final class ThreadState {
    public final ElementContext context;
    public final Object[] values;
    @SuppressWarnings("unchecked")
    public final ThreadStateElement<Object>[] elements;
    public int index;

    @SuppressWarnings("unchecked")
    public ThreadState(ElementContext context, int count) {
        this.context = context;
        this.values = new Object[count];
        this.elements = new ThreadStateElement[count];
    }
}
