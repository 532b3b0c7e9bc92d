/*
 * Writes program guide entries into a MessagePack-style byte stream and reads them back.
 * serializeRecords writes a header and then each entry through writeRecordFields, whose fixed
 * field order readRecord must follow exactly; readRecord takes the stored version byte and skips
 * fields that older versions lack. A flags bitmask lets callers blank optional text and list
 * fields at write time.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.MessageFormat;
import org.msgpack.core.MessageFormatException;

public final class RecordCodec {
    /**
     * Chooses a decoding path from the next MessagePack format: ordinal 4 is NIL and ordinals 7 to
     * 9 are BIN8, BIN16 and BIN32 in the library's enum order, so nil gives null, binary gives its
     * bytes as text, and every other format, including a null format, is read with unpackString.
     */
    public static String readNullableString(final CacheUnpacker reader) throws IOException {
        final MessageFormat type = reader.getNextFormat();
        int kind;
        if (type == null) {
            kind = -1;
        } else {
            switch (type.ordinal()) {
                case 4: {
                    kind = 1;
                    break;
                }
                case 7: {
                    kind = 2;
                    break;
                }
                case 8: {
                    kind = 3;
                    break;
                }
                case 9: {
                    kind = 4;
                    break;
                }
                default: {
                    kind = 0;
                    break;
                }
            }
        }
        switch (kind) {
            case 1: {
                reader.unpackNil();
                return null;
            }
            case 2:
            case 3:
            case 4: {
                // Binary values are decoded as UTF-8 text.
                final byte[] buffer = new byte[reader.unpackBinaryHeader()];
                reader.readFully(buffer);
                return new String(buffer, Charsets.UTF_8);
            }
            default: {
                return reader.unpackString();
            }
        }
    }

    // Each set bit in flags leaves the matching optional field out of the output.
    public static void writeRecordFields(final ByteArrayPacker writer, final ProgramEntry entry, StringBuilder sb, final int flags) {
        try {
            writer.writeString(entry.separator);
            // Times go out as whole seconds in an int, e.g. 1,700,000,000,123 ms is written as
            // 1,700,000,000; the milliseconds are dropped and readRecord restores
            // 1,700,000,000,000.
            writer.writeInt((int)(entry.startTime / 1000L));
            writer.writeInt((int)(entry.endTime / 1000L));
            final String title = entry.title;
            // An empty title is written as nil like a null one, and readRecord maps nil back to an
            // empty string, so both read back as empty.
            if (title != null && title.length() != 0) {
                final byte[] bytes = title.getBytes(Charsets.UTF_8);
                writer.writeLength(bytes.length);
                writer.writeBytes(bytes);
            }
            else {
                writer.writeNull();
            }
            String s;
            if ((flags & 0x1) != 0x0) {
                s = null;
            }
            else {
                s = entry.getSummary();
            }
            if (s != null && s.length() != 0) {
                final byte[] bytes2 = s.getBytes(Charsets.UTF_8);
                writer.writeLength(bytes2.length);
                writer.writeBytes(bytes2);
            }
            else {
                writer.writeNull();
            }
            // Bits pick the field they blank: 0x2 actors, 0x4 directors, 0x8 cast members, 0x10
            // poster URL, 0x20 categories, 0x40 icon URL, 0x80 cover URL, with 0x1 for the
            // summary; for example flags 0x9 writes the entry without summary and cast members.
            JsonListUtils.writeStringList(writer, ((flags & 0x2) != 0x0) ? null : entry.getActors(), sb);
            JsonListUtils.writeStringList(writer, ((flags & 0x4) != 0x0) ? null : entry.getDirectors(), sb);
            // These casts keep only the low bits: the four counters are stored in 16 bits and
            // runtime in 8, so a runtime of 200 becomes the byte -56.
            writer.writeShort((short)entry.year);
            writer.writeShort((short)entry.seasonNumber);
            writer.writeShort((short)entry.episodeNumber);
            writer.writeShort((short)entry.episodeTotal);
            JsonListUtils.writeNullableString(writer, entry.episodeTitle);
            JsonListUtils.writeStringList(writer, ((flags & 0x8) != 0x0) ? null : entry.getCastMembers(), sb);
            writer.writeByte((byte)entry.runtime);
            JsonListUtils.writeNullableString(writer, ((flags & 0x10) != 0x0) ? null : entry.posterUrl);
            writer.writeNumber(entry.rating);
            JsonListUtils.writeStringList(writer, ((flags & 0x20) != 0x0) ? null : entry.getCategories(), sb);
            writer.writeInt(entry.seasonCount);
            JsonListUtils.writeNullableString(writer, ((flags & 0x40) != 0x0) ? null : entry.iconUrl);
            JsonListUtils.writeNullableString(writer, ((flags & 0x80) != 0x0) ? null : entry.coverUrl);
            final Map<String, String> extras = entry.extras;
            // Null and empty extras are both written as nil; a map is written as its size followed
            // by alternating key and value strings.
            if (extras != null && !extras.isEmpty()) {
                writer.writeMapSize(extras.size());
                for (final Map.Entry<String, String> entry2 : extras.entrySet()) {
                    final String key = entry2.getKey();
                    final String str = entry2.getValue();
                    writer.writeString(key);
                    writer.writeString(str);
                }
            }
            else {
                writer.writeNull();
            }
        }
        catch (Throwable t) {
            // Checked exceptions from the writer pass through unwrapped even though this method
            // declares none.
            throw rethrow(t);
        }
    }

    public static void writeRecordToStream(final ByteArrayPacker writer, final ProgramEntry entry, final StringBuilder sb, final int n) {
        // Bit 0x4 of n only switches to a fresh StringBuilder instead of the caller's; the fields
        // are written with flags 0, so none are left out.
        writeRecordFields(writer, entry, ((n & 0x4) != 0x0) ? new StringBuilder() : sb, 0);
    }

    /**
     * Any Exception while opening, writing or closing the packer is logged and yields an empty
     * array instead of propagating.
     */
    public static byte[] serializeRecords(final int n, final List records) {
        final ByteArrayPacker p4;
        try {
            p4 = StreamFactory.create();
        }
        catch (Exception e) {
            Log2.logError(e, null);
            return new byte[0];
        }
        final byte[] result;
        try {
            // The header is a marker byte, the format version 7 and the record count; 7 is the
            // version at which readRecord reads every field.
            p4.writeMagic((byte)(-61));
            p4.writeByte((byte)7);
            p4.writeCount(records.size());
            // One StringBuilder is shared by all records and passed to each writeStringList call.
            final StringBuilder sb = new StringBuilder();
            for (final ProgramEntry entry : (List<ProgramEntry>) records) {
                writeRecordFields(p4, entry, sb, n);
            }
            result = p4.toByteArray2();
        }
        catch (Throwable t) {
            try {
                // Close the stream, keeping the original failure as the primary exception.
                kotlin.io.CloseableKt.closeFinally(p4, t);
                throw t;
            }
            catch (Exception e) {
                Log2.logError(e, null);
                return new byte[0];
            }
        }
        try {
            p4.close();
            return result;
        }
        catch (Exception e) {
            Log2.logError(e, null);
            return new byte[0];
        }
    }

    /**
     * b is the stored format version and gates fields added later: seasonCount needs 3,
     * episodeTotal 5, icon and cover URLs 6, extras 7; fields not read are left as the new
     * ProgramEntry set them.
     */
    public static ProgramEntry readRecord(final CacheUnpacker r, final byte b) throws IOException {
        final ProgramEntry target = new ProgramEntry();
        final String s = r.unpackString();
        final long n = r.readLong() * 1000L;
        final long n2 = r.readLong() * 1000L;
        target.separator = s;
        target.startTime = n;
        target.endTime = n2;
        final String nullableString = readNullableString(r);
        target.title = ((nullableString == null) ? "" : nullableString);
        target.summary = readNullableString(r);
        target.actors = JsonListUtils.readStringList(r);
        target.directors = JsonListUtils.readStringList(r);
        target.year = r.readShort();
        target.seasonNumber = r.readShort();
        target.episodeNumber = r.readShort();
        if (b >= 5) {
            target.episodeTotal = r.readShort();
        }
        target.episodeTitle = JsonListUtils.readNullableString(r);
        target.castMembers = JsonListUtils.readStringList(r);
        target.runtime = r.readByte();
        target.posterUrl = JsonListUtils.readNullableString(r);
        target.rating = r.readDouble();
        target.categories = JsonListUtils.readStringList(r);
        // With b of -1 only the season count is probed; since -1 is below 5, 6 and 7,
        // episodeTotal, the URLs and extras are never read for such records.
        if (b == -1 && r.hasNext()) {
            // Records of unknown version carry the season count only if the next value is an integer.
            final MessageFormat nextType = r.getNextFormat();
            if (nextType == MessageFormat.NEVER_USED) {
                throw new MessageFormatException("Cannot convert NEVER_USED to ValueType");
            }
            if (nextType.getValueType() == org.msgpack.value.ValueType.INTEGER) {
                target.seasonCount = r.readInt();
            }
        }
        else if (b >= 3) {
            target.seasonCount = r.readInt();
        }
        if (b >= 6) {
            target.iconUrl = JsonListUtils.readNullableString(r);
            target.coverUrl = JsonListUtils.readNullableString(r);
        }
        if (b >= 7) {
            final MessageFormat type = r.getNextFormat();
            Object singletonMap;
            if (type == MessageFormat.NIL) {
                r.unpackNil();
                singletonMap = null;
            }
            else {
                // A size of 0 gives null like nil, one entry gives an immutable singleton map, and
                // more entries fill a HashMap sized at twice the count, e.g. capacity 10 for 5
                // entries.
                final int value = r.readMapSize();
                if (value != 0) {
                    if (value != 1) {
                        singletonMap = new HashMap(value * 2);
                        for (int i = 0; i < value; ++i) {
                            ((HashMap)singletonMap).put(r.unpackString(), r.unpackString());
                        }
                    }
                    else {
                        singletonMap = Collections.singletonMap(r.unpackString(), r.unpackString());
                    }
                }
                else {
                    singletonMap = null;
                }
            }
            target.extras = (Map<String, String>)singletonMap;
        }
        return target;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged and callers
        // face no checked-exception requirement.
        throw (T) t;
    }

    /**
     * Plain holder for editable record settings; description starts as an empty string while title
     * and tags start null.
     */
    public static final class RecordFields {
        public String title;
        public int highLimit;
        public int endTime;
        public int minSize;
        public boolean enabled;
        public int maxSize;
        public List<String> tags;
        public int lowLimit;
        public int startTime;
        public String description;
        public int startOffset;

        public RecordFields() {
            this.description = "";
        }
    }
}
