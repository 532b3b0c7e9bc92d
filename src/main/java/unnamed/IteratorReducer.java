/*
 * Abstract contract pairing a collecting step over an Iterator with a per-item handler for
 * subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorReducer<T> {
    public abstract Object collectFrom(Iterator iterator, CallbackHandle callback);

    public abstract void handleItem(Object item, ContinuationCreator continuationCreator);
}
