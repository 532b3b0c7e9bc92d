/*
 * Decodes one serialized catalogue page in a single pass. Each record goes either into the
 * caller's item list or out as a compact spool record, depending on which constructor built the
 * decoder: the first fills wanted, refs, list and meta, while the second fills entries,
 * indexCache, offsets, position, scratch and out and sets kind to 0. invoke reads the page header,
 * then reads each record's key and flags, handles link records, decodes the item and branches on
 * kind. writeEntry serializes one item and returns its byte size, so invoke can advance position.
 */
package unnamed;

import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Walks one catalogue page block as CatalogueWriter.flushGroup writes it: a version byte, the item
 * format byte, the record count, then per record the key and its diff flags, followed by the item
 * (writeVodItem) or, for a link record, flags -1 and nothing more. Position i of the page is the
 * in-group index pageBase + i.
 * Kind 1 (CacheRegistry.fetchPages) decodes the wanted items into list (links become null slots
 * with a PageRef in refs). Kind 0 (CacheRegistry.spool) writes one spool record per indexed item:
 * u16 name length, name, u16 minutes, u8 runtime, u16 other children, u16 show children, u8 count
 * and that many hash ints, the values CatalogueWriter.writeValue hands to the index writer.
 */
public final class PageDecoder implements KtFunction1 {
    /**
     * 1 collects items into list; any other value writes spool records.
     */
    public final int kind;
    /**
     * element is the in-group index of the page's first record; invoke reads it but never advances
     * it.
     */
    public final RetryCounter pageBase;
    /**
     * In-group indexes to keep when kind is 1; null keeps every record.
     */
    public final HashSet wanted;
    /**
     * value holds an ArrayList of PageRef, created on the first link record that is kept.
     */
    public final ErrorHolder refs;
    public final ArrayList list;
    public final VodItem parent;
    public final PageMeta meta;
    /**
     * Maps an in-group index to a slot of offsets; only records with an entry are spooled.
     */
    public final HashMap entries;
    public final IndexCache indexCache;
    public final int[] offsets;
    /**
     * element is the byte position in out where the next spool record starts.
     */
    public final RetryCounter position;
    /**
     * Buffer that fillHashes fills with hash ints; its length caps how many are written.
     */
    public final int[] scratch;
    public final DataOutputStream out;

    public PageDecoder(RetryCounter pageBase, HashSet wanted, ErrorHolder refs, ArrayList list, VodItem parent, PageMeta meta, int kind) {
        this.kind = kind;
        this.pageBase = pageBase;
        this.wanted = wanted;
        this.refs = refs;
        this.list = list;
        this.parent = parent;
        this.meta = meta;
        this.entries = null;
        this.indexCache = null;
        this.offsets = null;
        this.position = null;
        this.scratch = null;
        this.out = null;
    }

    public PageDecoder(RetryCounter pageBase, VodItem parent, HashMap entries, IndexCache indexCache, int[] offsets,
            RetryCounter position, int[] scratch, DataOutputStream out) {
        this.kind = 0;
        this.pageBase = pageBase;
        this.wanted = null;
        this.refs = null;
        this.list = null;
        this.parent = parent;
        this.meta = null;
        this.entries = entries;
        this.indexCache = indexCache;
        this.offsets = offsets;
        this.position = position;
        this.scratch = scratch;
        this.out = out;
    }

    @Override
    public Object invoke(Object o) {
        try {
            MessageUnpacker reader = (MessageUnpacker) o;
            CacheUnpacker in = reader.input;
            // The version byte is read and not used.
            in.readByte();
            // The same format byte decodes every record of the page.
            byte format = in.readByte();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                // For example, pageBase.element 40 and i 3 give inGroup 43.
                int inGroup = this.pageBase.element + i;
                String key = reader.readString();
                int flags = in.readInt();
                // A link record has no item bytes, so continue goes straight to the next key. In
                // kind 0 links write nothing.
                if (flags == -1) {
                    if (this.kind == 1 && (this.wanted == null || this.wanted.contains(inGroup))) {
                        ArrayList pending = (ArrayList) this.refs.value;
                        if (pending == null) {
                            pending = new ArrayList<>();
                            this.refs.value = pending;
                        }
                        // list.size() is taken before the null is added, so the PageRef points at
                        // that null slot.
                        pending.add(new CacheRegistry.PageRef(this.list.size(), key, inGroup));
                        this.list.add(null);
                    }
                    continue;
                }
                VodItem item = (VodItem) Closeables.readVodItem(reader, format).getSecond();
                item.key = key;
                // Only a nonzero flags value with a parent is passed on to linkToParent.
                if (this.parent != null && flags != 0) {
                    Closeables.linkToParent(item, this.parent, flags);
                }
                if (this.kind == 1) {
                    if (this.wanted == null || this.wanted.contains(inGroup)) {
                        item.parent = this.parent;
                        // position is 1-based past meta.offset: offset 100 and inGroup 43 give
                        // 144.
                        item.position = inGroup + this.meta.offset + 1;
                        this.list.add(item);
                    }
                } else {
                    Object entry = this.entries.get(inGroup);
                    if (entry != null) {
                        // The entry's start is recorded before writeEntry, and then position moves
                        // past its bytes.
                        this.offsets[((Number) entry).intValue()] = this.position.element;
                        this.position.element += writeEntry(item);
                    }
                }
            }
            return UnitObject.INSTANCE;
        } catch (Throwable t) {
            throw PageDecoder.<RuntimeException>sneakyThrow(t);
        }
    }

    private int writeEntry(VodItem item) throws java.io.IOException {
        ProgramEntry info = item.info;
        Counter counter = new Counter();
        IndexedMaskTable.Hashing.fillHashes(this.scratch, counter, info.getActors(), 8, false);
        IndexedMaskTable.Hashing.fillHashes(this.scratch, counter, info.getDirectors(), 3, true);
        // counter.value may exceed what scratch holds, and the count is written as one byte. For
        // example, 300 hashes with a 64-slot scratch give 64.
        int hashCount = Math.min(counter.value, Math.min(this.scratch.length, 255));
        // Only Show items carry minutes: 5,400,000 ms gives 90.
        int minutes = item.kind == ContentGroup.Show ? (int) (info.getDurationMillis() / 60000) : 0;
        int showChildren = 0;
        int otherChildren = 0;
        // Show items write zero for both child counts.
        if (item.kind != ContentGroup.Show) {
            for (VodItem child : item.children) {
                if (child.kind == ContentGroup.Show) {
                    showChildren++;
                } else {
                    otherChildren++;
                }
            }
        }
        // A null posterUrl gives a zero-length name.
        byte[] name = info.posterUrl == null ? new byte[0] : info.posterUrl.getBytes(StandardCharsets.UTF_8);
        // The length is written as a u16, so the name is cut at 65535 bytes.
        int nameLength = Math.min(name.length, 65535);
        DataOutputStream out = this.out;
        out.writeShort(nameLength);
        out.write(name, 0, nameLength);
        out.writeShort(MathUtils.clamp(minutes, 0, 65535));
        out.writeByte(MathUtils.clamp(info.runtime, 0, 255));
        out.writeShort(MathUtils.clamp(otherChildren, 0, 65535));
        out.writeShort(MathUtils.clamp(showChildren, 0, 65535));
        out.writeByte(hashCount);
        for (int j = 0; j < hashCount; j++) {
            out.writeInt(this.scratch[j]);
        }
        // Equals the bytes written: a 10-byte name and 3 hashes give 2+10+2+1+2+2+1+12 = 32.
        return 2 + nameLength + 2 + 1 + 2 + 2 + 1 + 4 * hashCount;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
