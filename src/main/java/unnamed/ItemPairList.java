package unnamed;

/**
 * Read-only list of (title, index) pairs over a selection. The index is the position in the
 * selection, not the item id. Lookups reject anything that is not a pair.
 */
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
        if (!(o instanceof Pair2)) {
            return false;
        }
        return super.contains((Pair2) o);
    }

    @Override
    public final Object get(int index) {
        int id = selection[index];
        String title = items.titleOf(id);
        return new Pair2<>(title, Integer.valueOf(index));
    }

    @Override
    public final int getSize() {
        return selection.length;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Pair2)) {
            return -1;
        }
        return super.indexOf((Pair2) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Pair2)) {
            return -1;
        }
        return super.lastIndexOf((Pair2) o);
    }
}
