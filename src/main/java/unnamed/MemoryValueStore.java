package unnamed;

import java.util.ArrayList;

/**
 * A ValueStore that builds the catalogue in memory: each group read in gets its index in
 * {@code target} as its id and hangs under its parent group, items go under the group whose id they
 * are written with. The first group read in is the root of the tree.
 */
public final class MemoryValueStore implements ValueStore {
    public final ArrayList<VodItem> target = new ArrayList<>();

    private VodItem group(String id) {
        return id == null ? null : target.get(Integer.parseInt(id));
    }

    private static void attach(VodItem parent, VodItem item) {
        if (parent != null) {
            item.parent = parent;
            parent.getChildren().add(item);
        }
    }

    @Override
    public String readValue(VodItem item, String key) {
        attach(group(key), item);
        target.add(item);
        return String.valueOf(target.size() - 1);
    }

    @Override
    public void writeValue(VodItem vodItem, String value) {
        attach(group(value), vodItem);
    }

    @Override
    public void removeValue(VodItem vodItem, String key) {
        // a link, as CatalogueWriter writes it: the group lists the item, which keeps its parent
        VodItem parent = group(key);
        if (parent != null) {
            parent.getChildren().add(vodItem);
        }
    }
}
