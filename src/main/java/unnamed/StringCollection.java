/*
 * Forwards get and size to the list it wraps, so changes to that list show through. Mutators come
 * from AbstractList, whose defaults throw UnsupportedOperationException. Iteration goes through
 * StringIterator over this view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** An unmodifiable view of a list of strings. */
public class StringCollection extends AbstractList<String> {
    public final List<String> items;

    public StringCollection(List<String> items) {
        this.items = items;
    }

    @Override
    public String get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public Iterator<String> iterator() {
        return new StringIterator(this);
    }
}
