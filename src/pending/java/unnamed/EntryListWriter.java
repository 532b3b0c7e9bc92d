/*
 * Serialises a list of catalogue groups into a ProtoWriter. It writes a fixed two-byte header, the
 * version, the compression flag and the group count, then one record per group in list order. Each
 * group's item is written as a delta against an item written earlier, found through a map filled
 * as the loop goes. That makes the record order part of the format.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EntryListWriter implements KtFunction1 {
    public final int version;
    public final boolean compressed;
    public final List entries;
    public final StringBuilder out;

    public EntryListWriter(int version, boolean compressed, List entries, StringBuilder out) {
        this.version = version;
        this.compressed = compressed;
        this.entries = entries;
        this.out = out;
    }

    @Override
    public Object invoke(Object obj) {
        ProtoWriter proto = (ProtoWriter) obj;
        // The two leading bytes are written before any field and must be read back first.
        proto.writeByte((byte) 0x4);
        proto.writeByte((byte) 0x7);
        proto.writeInt(version);
        proto.writeBoolean(compressed);
        List groups = entries;
        proto.writeInt(groups.size());
        // The map is sized to twice the group count so that adding one entry per group does not
        // force a rehash.
        HashMap lookup = new HashMap(groups.size() * 2);
        int offset = 0;
        for (CatalogueWriter.Group g : (List<CatalogueWriter.Group>) groups) {
            String key = g.key;
            VodItem preview = g.item;
            ArrayList entryIds = g.blockIds;
            String mergeKey = g.parentKey;
            proto.writeString(key);
            proto.writeString(mergeKey);
            proto.writeInt(entryIds.size());
            Iterator it = entryIds.iterator();
            while (it.hasNext()) {
                proto.writeLong(((Number) it.next()).longValue());
            }
            proto.writeInt(g.sequence);
            // Offset is the running sum of earlier sequence values; for sequences 3, 5 and 2 the
            // offsets written are 0, 3 and 8.
            proto.writeInt(offset);
            offset += g.sequence;
            // items are encoded relative to the previously written item with the same merge key
            int itemIndex = Closeables.diffMask(preview, mergeKey != null ? (VodItem) lookup.get(mergeKey) : null);
            // The mask is written before the item, so a reader knows which fields follow. A group
            // whose parent key is null, or not yet written, is compared against null.
            proto.writeInt(itemIndex);
            Closeables.writeVodItem(proto, preview, out, itemIndex);
            // Items are stored under the group's own key, so later groups whose parent key names
            // this group diff against it. A repeated key replaces the earlier item.
            lookup.put(g.key, preview);
        }
        return UnitObject.instance;
    }
}
