/*
 * An ItemSink that appends every chunk it receives to a caller-supplied list and always returns
 * true. The nested Item wraps a single VodItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ItemCollector implements ItemSink {

    /**
     * The same list object the caller passed in, so the caller sees each appended chunk.
     */
    public final ArrayList<VodItem> items;

    public ItemCollector(ArrayList<VodItem> items) {
        this.items = items;
    }

    @Override
    public final boolean accept(List<VodItem> chunk) {
        this.items.addAll((Collection<? extends VodItem>) chunk);
        return true;
    }


    /** One collected item, added to a plain list (SwitchCallback's default kind). */
    public static final class Item {
        public final VodItem item;

        public Item(VodItem item) {
            this.item = item;
        }
    }
}
