package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A mutable list that its owner edits in place (list views show it and are told of each change).
 */
public class ItemList<T> extends AbstractList<T> implements RandomAccess {
    private final ArrayList<T> items;

    public ItemList() {
        this.items = new ArrayList<>();
    }

    public ItemList(Collection<? extends T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T set(int index, T element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        modCount++;
        items.add(index, element);
    }

    @Override
    public T remove(int index) {
        modCount++;
        return items.remove(index);
    }
}
