/*
 * Reads a block of items from a MessageUnpacker and writes one compact binary record for each item
 * that matches a known key, tracking the byte offset of every record. Each entry takes the next
 * index from indexCounter, idMap turns that index into a record slot, and the key's hash must
 * equal hashTable.keys at that slot before anything is written. For a match, recordOffsets gets
 * the current offsetCounter value, the record goes to output and offsetCounter grows by the
 * record's size. The counters, offset array and hash buffer belong to the caller and carry over
 * between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MetadataWriter implements Function1 {
    public final Counter indexCounter;
    public final VodItem context;
    public final HashMap idMap;
    public final PackedTable hashTable;
    public final int[] recordOffsets;
    public final Counter offsetCounter;
    public final int[] hashBuffer;
    public final DataOutputStream output;

    public MetadataWriter(Counter indexCounter, VodItem context, HashMap idMap, PackedTable hashTable, int[] recordOffsets, Counter recordOffsetCounter, int[] hashBuffer, DataOutputStream output) {
        this.indexCounter = indexCounter;
        this.context = context;
        this.idMap = idMap;
        this.hashTable = hashTable;
        this.recordOffsets = recordOffsets;
        this.offsetCounter = recordOffsetCounter;
        this.hashBuffer = hashBuffer;
        this.output = output;
    }

    @Override
    public final Object invoke(Object unpacker) {
        try {
            var format = ((MessageUnpacker) unpacker).unpacker.readByte();
            var localByteUnpacker = ((MessageUnpacker) unpacker).unpacker;
            var itemFormat = localByteUnpacker.readByte();

            // Only formats 1 and 2 carry entries; for any other format nothing more is read or
            // written.
            if (format == 1 || format == 2) {
                int i = localByteUnpacker.readInt();

                for (var pos = 0; pos < i; pos++) {
                    // The index is taken before any of the skips below, so skipped entries still
                    // use up an index.
                    int indexFinal = indexCounter.value++;
                    String key = ((MessageUnpacker) unpacker).readString();
                    int parentIndex = 0;

                    if (format == 2) {
                        parentIndex = localByteUnpacker.readInt();
                    }

                    // A parent index of -1 skips the entry before its item is read.
                    if (parentIndex == -1) {
                        continue;
                    }

                    VodItem vodObj = (VodItem) Closeables.readVodItem((MessageUnpacker) unpacker, itemFormat).getSecond();
                    Closeables.linkParent(vodObj, context, parentIndex);

                    vodObj.key = key;

                    Integer recIdx = (Integer) idMap.get(indexFinal);

                    if (recIdx == null) {
                        continue;
                    }

                    String keyText = vodObj.key;

                    if (keyText == null) {
                        continue;
                    }

                    // 64-bit FNV-1a hash of the key
                    long rollingHash = -3750763034362895579L;

                    int hLen = keyText.length();

                    for (int hIdx = 0; hIdx < hLen; hIdx++) {
                        rollingHash = 1099511628211L * (rollingHash ^ keyText.charAt(hIdx));
                    }

                    // Items whose key hash differs from the value stored for their slot get no
                    // record.
                    if (rollingHash != hashTable.keys[recIdx]) {
                        continue;
                    }

                    // The offset is stored before writing, so it marks where this record starts.
                    recordOffsets[recIdx] = offsetCounter.value;

                    var etag = vodObj.etag;

                    byte[] keyBytes = null;

                    if (etag != null) {
                        // An empty etag counts as absent, and an etag whose UTF-8 form exceeds
                        // 65535 bytes is also dropped, so its length fits the 16-bit length field.
                        etag = etag.length() <= 0 ? null : etag;
                        var keyBytesNonNull = etag != null ? etag.getBytes(TextCharsets.UTF_8) : null;

                        var result = keyBytesNonNull != null && keyBytesNonNull.length <= 65535 ? keyBytesNonNull : null;

                        keyBytes = result;
                    }

                    int otherChildCount = 0;
                    int showChildCount = 0;

                    // Children are counted only for items that are not shows, split into show
                    // children and all others; for a show both counts stay 0.
                    if (vodObj.kind != ContentGroup.Show) {
                        Iterator it = vodObj.children.iterator();

                        while (it.hasNext()) {
                            if (((VodItem) it.next()).kind == ContentGroup.Show) {
                                showChildCount++;
                            } else {
                                otherChildCount++;
                            }
                        }
                    }

                    var hashesCounter = new Counter();

                    List<String> infoStrings = vodObj.info.getActors();

                    // Actor hashes go into the shared hashBuffer first, then director hashes, and
                    // hashesCounter ends as the number of slots filled.
                    IndexedMaskTable.Hashing.fillHashes(hashBuffer, hashesCounter, infoStrings, 8, false);
                    IndexedMaskTable.Hashing.fillHashes(hashBuffer, hashesCounter, vodObj.info.getDirectors(), 3, true);

                    int hashesSize = hashesCounter.value;

                    byte[] etagBytes = keyBytes;

                    // Record: etag length and bytes, duration in minutes, order, child counts, hashes

                    int size = etagBytes != null ? etagBytes.length : 0;

                    output.writeShort(size);

                    if (etagBytes != null) {
                        output.write(etagBytes);
                    }

                    var write = 0;
                    if (vodObj.kind == ContentGroup.Show) {
                        // Only shows get a duration: 5,400,000 ms gives 90 minutes, the result is
                        // clamped to 0..65535, and every other kind writes 0.
                        var duration = vodObj.info.getDurationMillis();
                        var minutes = duration / 60000L;
                        write = MathUtils.clamp((int) minutes, 0, 65535);
                    }

                    output.writeShort(write);

                    output.writeByte(MathUtils.clamp(vodObj.info.order, 0, 255));

                    int size2 = MathUtils.clamp(otherChildCount, 0, 65535);

                    output.writeShort(size2);

                    int size3 = MathUtils.clamp(showChildCount, 0, 65535);

                    output.writeShort(size3);

                    output.writeByte(hashesSize);

                    for (int itemIndex = 0; itemIndex < hashesSize; itemIndex++) {
                        output.writeInt(hashBuffer[itemIndex]);
                    }

                    // Fixed part is 10 bytes, each hash takes 4
                    int eSize = 10;

                    int etagLength = etagBytes != null ? etagBytes.length : 0;

                    // The 10 fixed bytes are four shorts (etag length, minutes and both child
                    // counts) plus two single bytes (order and hash count). A 5-byte etag with 3
                    // hashes gives 10 + 5 + 12 = 27, so the next record starts 27 bytes later.
                    var recordSize = eSize + etagLength + hashesSize * 4;

                    offsetCounter.value += recordSize;
                }
            }

            return UnitObject.instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
