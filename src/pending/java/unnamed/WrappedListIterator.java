package unnamed;

import java.util.List;
import java.util.ListIterator;

final class TrackedListIterator extends TrackedIterator implements ListIterator {
    public final TrackedCollection collection;

    public TrackedListIterator(TrackedCollection collection) {
        super(collection);
        this.collection = collection;
    }

    public TrackedListIterator(TrackedCollection collection, int index) {
        super(collection, ((List) collection.delegate).listIterator(index));
        this.collection = collection;
    }

    public void add(Object value) {
        boolean wasEmpty = collection.isEmpty();
        checkForComodification();
        ((ListIterator) iterator).add(value);
        this.collection.owner.modCount++;
        if (wasEmpty) {
            collection.addToMap();
        }
    }

    public boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) iterator).hasPrevious();
    }

    public int nextIndex() {
        checkForComodification();
        return ((ListIterator) iterator).nextIndex();
    }

    public Object previous() {
        checkForComodification();
        return ((ListIterator) iterator).previous();
    }

    public int previousIndex() {
        checkForComodification();
        return ((ListIterator) iterator).previousIndex();
    }

    public void set(Object value) {
        checkForComodification();
        ((ListIterator) iterator).set(value);
    }
}
