package unnamed;

import java.util.Arrays;

/**
 * The tiles of a catalog grid: the selected item ids over an ItemSet, seen as a list of ItemKeys.
 * Edits change the ids; items and selection may be repointed at a new catalog of the same size.
 */
public final class ItemSelection extends ItemList<ItemKey> {
    public static final int[] EMPTY = new int[0];

    public ItemSet items;
    public int[] selection;

    public ItemSelection(ItemSet items, int[] selection) {
        this.items = items;
        this.selection = selection;
    }

    @Override
    public ItemKey get(int index) {
        int id = selection[index];
        return new ItemKey(id, items.tagOf(id));
    }

    @Override
    public int size() {
        return selection.length;
    }

    @Override
    public ItemKey set(int index, ItemKey element) {
        ItemKey previous = get(index);
        selection[index] = element.id;
        return previous;
    }

    @Override
    public void add(int index, ItemKey element) {
        if (index < 0 || index > selection.length) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + selection.length);
        }
        int[] ids = Arrays.copyOf(selection, selection.length + 1);
        System.arraycopy(selection, index, ids, index + 1, selection.length - index);
        ids[index] = element.id;
        selection = ids;
        modCount++;
    }

    @Override
    public ItemKey remove(int index) {
        ItemKey previous = get(index);
        int[] ids = new int[selection.length - 1];
        System.arraycopy(selection, 0, ids, 0, index);
        System.arraycopy(selection, index + 1, ids, index, selection.length - index - 1);
        selection = ids;
        modCount++;
        return previous;
    }
}
