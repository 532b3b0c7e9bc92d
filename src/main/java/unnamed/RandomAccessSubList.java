/*
 * Marker subclass of WrappedCollection that adds RandomAccess and passes all its arguments to the
 * parent.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedCollection implements RandomAccess {
    public RandomAccessSubList(CollectionMap collectionMap, Object obj, List list, WrappedCollection wrappedCollection) {
        super(collectionMap, obj, list, wrappedCollection);
    }
}
