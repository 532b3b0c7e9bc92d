/*
 * Read-only list of (title, position) pairs over a selection of ids, built lazily. get looks up
 * the title of selection[index] in the ItemSet and pairs it with index, not with the id, so each
 * call makes a new pair. Size is the selection length. The search methods answer false or -1 for
 * anything that is not a KotlinPair before doing the base lookup.
 */
package unnamed;

public final class ItemPairList extends kotlin.collections.AbstractList {
    public final int[] selection;
    public final ItemSet items;

    public ItemPairList(ItemSet items, int[] selection) {
        super();
        this.selection = selection;
        this.items = items;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof KotlinPair)) {
            return false;
        }
        return super.contains((KotlinPair) o);
    }

    @Override
    public final Object get(int index) {
        int id = selection[index];
        String title = items.titleOf(id);
        return new KotlinPair<>(title, Integer.valueOf(index));
    }

    @Override
    public final int getSize() {
        return selection.length;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof KotlinPair)) {
            return -1;
        }
        return super.indexOf((KotlinPair) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof KotlinPair)) {
            return -1;
        }
        return super.lastIndexOf((KotlinPair) o);
    }
}
