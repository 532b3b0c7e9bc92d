/*
 * Iterates a pca owner's entries in two stages: first list b by index, then the entries of map c,
 * whose iterator is created on first need. index counts positions in b across both stages. remove
 * deletes from b and steps index back, so the next call reaches the element that shifted down.
 * Past the list, remove works through the map iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CombinedEntryIterator implements Iterator {
    public int index;
    public boolean canRemove;
    public final pca owner;
    public Iterator<Map.Entry> entryIterator;

    public CombinedEntryIterator(pca map) {

        this.owner = map;
        this.index = -1;
    }

    public final Iterator<Map.Entry> getMapIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.owner.c.entrySet().iterator();
        }

        return this.entryIterator;
    }

    @Override
    public boolean hasNext() {
        int nextIndex = this.index + 1;

        // An empty map ends iteration without creating its iterator.
        return nextIndex < this.owner.b.size() || !this.owner.c.isEmpty() && this.getMapIterator().hasNext();
    }

    @Override
    public Object next() {
        this.canRemove = true;
        ++this.index;
        return this.index < this.owner.b.size() ? (Map.Entry) this.owner.b.get(this.index) : (Map.Entry) this.getMapIterator().next();
    }

    @Override
    public void remove() {
        // Only one remove is allowed per next, because canRemove is cleared below.
        if (!this.canRemove) {
            Diagnostics.fail("remove() was called before next()");
        } else {
            this.canRemove = false;
            int maxSize = pca.g;
            this.owner.g();
            if (this.index < this.owner.b.size()) {
                this.owner.e(this.index--);
            } else {
                this.getMapIterator().remove();
            }

        }
    }
}
