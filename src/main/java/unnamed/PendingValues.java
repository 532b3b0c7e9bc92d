/*
 * Holds, for one element context, a fixed number of value slots, an observer slot for each, and a
 * pending count starting at zero.
 */
package unnamed;

public final class PendingValues {
    public int pendingCount;
    public final ElementContext owner;
    public final Object[] values;
    public final ThreadStateElement<Object>[] observers;

    public PendingValues(ElementContext elementContext, int i2) {
        this.owner = elementContext;
        this.values = new Object[i2];
        this.observers = new ThreadStateElement[i2];
    }
}
