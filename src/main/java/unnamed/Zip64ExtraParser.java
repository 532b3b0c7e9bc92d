/*
 * Handles one ZIP extra field per call, given its tag and data size, reading from the shared
 * ZipInput and writing into holders owned by the caller. Tag 1 (Zip64) replaces saturated 32-bit
 * sizes and the local header offset with 64-bit values. Tag 10 (NTFS) hands its attribute data to
 * NtfsTimesReader for the three timestamps. Other tags read nothing. Null signals a malformed
 * field after logging, and UnitObject.instance lets the caller go on.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class Zip64ExtraParser extends Lambda implements Function2 {

    public final FlagHolder zip64Seen;
    public final long minLength;
    public final ListHolder uncompressedSize;
    public final ZipInput source;
    public final ListHolder compressedSize;
    public final ListHolder localHeaderOffset;
    public final Holder<Long> mtime;
    public final Holder<Long> atime;
    public final Holder<Long> ctime;

    public Zip64ExtraParser(
            FlagHolder zip64Seen,
            long minLength,
            ListHolder uncompressedSize,
            ZipInput source,
            ListHolder compressedSize,
            ListHolder localHeaderOffset,
            Holder<Long> mtime,
            Holder<Long> atime,
            Holder<Long> ctime) {
        super(2);
        this.zip64Seen = zip64Seen;
        this.minLength = minLength;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.mtime = mtime;
        this.atime = atime;
        this.ctime = ctime;
    }

    /**
     * @param p1 tag (Int)
     * @param p2 dataSize (Long)
     * @return {@code UnitObject.instance}, or null if the field is malformed
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int tag = ((Number) p1).intValue();
        long dataSize = ((Number) p2).longValue();
        ZipInput source = this.source;
        switch (tag) {
            case 1:
                // Zip64 (0x0001) extra field
                FlagHolder zip64Seen = this.zip64Seen;
                // zip64Seen is shared across calls, so a second tag-1 field is rejected. It is set
                // before the length check, so a too-short field also counts as seen.
                if (zip64Seen.value) {
                    Logger2.error("bad zip: zip64 extra repeated");
                    return null;
                }
                zip64Seen.value = true;
                if (dataSize < this.minLength) {
                    Logger2.error("bad zip: zip64 extra too short");
                    return null;
                }
                ListHolder uSize = this.uncompressedSize;
                // Only values still at 0xFFFFFFFF read an 8-byte little-endian value, in the fixed
                // order uncompressed size, compressed size, offset. If only the compressed size is
                // saturated, exactly one long is read and it goes there.
                uSize.value = uSize.value == 0xFFFFFFFFL ? source.readLongLe() : uSize.value;
                ListHolder cSize = this.compressedSize;
                cSize.value = cSize.value == 0xFFFFFFFFL ? source.readLongLe() : cSize.value;
                ListHolder offset = this.localHeaderOffset;
                offset.value = offset.value == 0xFFFFFFFFL ? source.readLongLe() : offset.value;
                break;
            case 10:
                // NTFS (0x000a) extra field
                if (dataSize < 4) {
                    Logger2.error("bad zip: NTFS extra too short");
                    return null;
                }
                // The first 4 bytes are skipped, and the remaining dataSize − 4 bytes go to
                // readExtraFields, which calls NtfsTimesReader per tag and size.
                source.skip(4);
                Holder<Long> atimeH = this.atime;
                Holder<Long> ctimeH = this.ctime;
                Holder<Long> mtimeH = this.mtime;
                ZipFormat.readExtraFields(source, (int) (dataSize - 4), new NtfsTimesReader(mtimeH, source, atimeH, ctimeH));
                break;
        }
        return UnitObject.instance;
    }
}
