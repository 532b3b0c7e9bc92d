package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The loaded children of a catalogue item; {@link #count} and {@link #size} follow the contents. */
public class ChildList<T> extends ArrayList<T> {
    public int count;
    public int size;

    public ChildList() {
        super();
    }

    private void sync() {
        this.count = super.size();
        this.size = this.count;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        sync();
        return added;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        sync();
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean added = super.addAll(items);
        sync();
        return added;
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        sync();
        return removed;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        sync();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        sync();
    }

    /** The children as a plain list. */
    public List<T> asList() {
        return this;
    }
}
