package unnamed;

import java.util.List;

/**
 * String values per VodItem. writeValue takes no key, unlike readValue and removeValue.
 * The loaders write a catalogue through it: a group is read in (readValue gives back its id) and
 * items are written under a group's id.
 */
public interface ValueStore {
    void writeValue(VodItem vodItem, String value);

    void removeValue(VodItem vodItem, String key);

    String readValue(VodItem item, String key);

    /** Adds a group under the parent group {@code parentId} (none for null) and gives its id. */
    default String addGroup(VodItem group, String parentId) {
        return readValue(group, parentId);
    }

    default String createEntry(VodItem group, String parentId) {
        return readValue(group, parentId);
    }

    default String store(VodItem group, String parentId) {
        return readValue(group, parentId);
    }

    /** Adds an item to the group {@code groupId}. */
    default void addItem(VodItem item, String groupId) {
        writeValue(item, groupId);
    }

    /**
     * Links an item that is written elsewhere into one more group: CatalogueWriter writes such a
     * link record (the item's key only) through removeValue.
     */
    default void link(VodItem item, String groupId) {
        removeValue(item, groupId);
    }

    /** Writes the item itself under its primary group. */
    default void linkPrimary(VodItem item, String groupId) {
        writeValue(item, groupId);
    }

    default void addItems(List<VodItem> items, String groupId) {
        for (VodItem item : items) {
            writeValue(item, groupId);
        }
    }
}
