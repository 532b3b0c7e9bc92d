package unnamed;

import java.util.List;

/**
 * The loaded children of a catalogue item, as the cache and the loaders name them: the same
 * locked list as {@link SynchronizedList} (VodItem.children), so a cached list serves as an item's
 * children.
 */
public class ChildList<T> extends SynchronizedList<T> {

    public ChildList() {
        super();
    }

    /** The children as a plain list. */
    public List<T> asList() {
        return this;
    }
}
