package unnamed;

import java.util.ArrayList;

/**
 * A ValueStore that gathers a catalogue as a list of top-level items: what is written without a
 * group goes into {@code items}, the rest hangs under its group. A group read in gets its index
 * among the groups as its id, as in MemoryValueStore. PlaylistSource.fetchItems takes {@code items}
 * as the playlist's entries.
 */
public final class TopLevelCollector implements ValueStore {
    public final ArrayList<VodItem> items = new ArrayList<>();
    private final ArrayList<VodItem> groups = new ArrayList<>();

    private void add(VodItem item, String groupId) {
        if (groupId == null) {
            items.add(item);
        } else {
            VodItem parent = groups.get(Integer.parseInt(groupId));
            item.parent = parent;
            parent.getChildren().add(item);
        }
        // the id its readers find it by: the key CatalogueWriter gives what it writes
        if (item.info.id == null) {
            item.info.id = CacheKeyBuilder.keyOf(item);
        }
    }

    @Override
    public String readValue(VodItem item, String key) {
        add(item, key);
        groups.add(item);
        return String.valueOf(groups.size() - 1);
    }

    @Override
    public void writeValue(VodItem vodItem, String value) {
        add(vodItem, value);
    }

    @Override
    public void removeValue(VodItem vodItem, String key) {
        // a link, as CatalogueWriter writes it: the group lists the item, which keeps its parent
        if (key == null) {
            items.add(vodItem);
        } else {
            groups.get(Integer.parseInt(key)).getChildren().add(vodItem);
        }
    }
}
