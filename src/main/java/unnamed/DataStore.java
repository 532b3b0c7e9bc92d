/*
 * Persists a favorites record as MessagePack bytes in the FAVORITES log hub: save packs the record
 * into a new log event, and load decodes the most recent event back into a record. Load falls back
 * to an all-empty record when there is no entry, no bytes, or decoding throws an Exception, so
 * callers get a Data value rather than an exception in those cases. Save logs any packing failure
 * and writes nothing, which leaves the previous entry as the latest.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import org.msgpack.core.buffer.OutputStreamBufferOutput;

public final class DataStore {
    public static Data load() {
        final LogEvent entry = LogHub.FAVORITES.latest();
        // Mask 15 sets all four default bits, so this gives three empty sets and legacySince 0.
        if (entry == null) return new Data(null, null, null, 0L, 15);
        final BytesContent content = (BytesContent) entry.content;
        final byte[] bytes = content != null ? content.data : null;
        if (bytes == null) return new Data(null, null, null, 0L, 15);
        try {
            final Data data;
            final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            try {
                final DualModeInvoker reader = new DualModeInvoker(0);
                final CacheUnpacker bs = ByteCodec.codec.open(bis);
                final Object result;
                try {
                    result = reader.invoke(new MessageUnpacker(bs));
                } catch (Throwable t) {
                    // If decoding throws, closeFinally closes the unpacker while keeping the
                    // original throwable, which is then rethrown to the outer handlers.
                    kotlin.io.CloseableKt.closeFinally(bs, t);
                    throw t;
                }
                bs.close();
                data = (Data) result;
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(bis, t);
                throw t;
            }
            bis.close();
            return data;
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return new Data(null, null, null, 0L, 15);
        }
    }

    public static void save(final Data data) {
        final ByteArrayOutputStream bos;
        final ByteArrayPacker p;
        try {
            bos = new ByteArrayOutputStream();
            final org.msgpack.core.MessagePack.PackerConfig config = org.msgpack.core.MessagePack.DEFAULT_PACKER_CONFIG;
            // The packer writes into the in-memory stream and uses the default config's buffer
            // size.
            p = new ByteArrayPacker(
                    new OutputStreamBufferOutput(bos, config.getBufferSize()), config);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return;
        }
        final byte[] bytes;
        try {
            try {
                final ProtoWriter w = new ProtoWriter(p);
                // A leading byte 3 comes before the fields, and the order of the writes below is
                // the layout that load's reader decodes.
                w.writeByte((byte) 3);
                w.write(ListUtils.toList((Iterable) data.ids));
                w.write(ListUtils.toList((Iterable) data.titles));
                w.write(ListUtils.toList((Iterable) data.legacyTitles));
                w.writeLong(data.legacySince);
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(p, t);
                throw t;
            }
            // Closed before toByteArray so that output still buffered in the packer has reached
            // bos.
            p.close();
            bytes = bos.toByteArray();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return;
        }
        // Reached only when packing succeeded; the event carries the packed bytes as its content.
        LogHub.FAVORITES.log(new LogEvent(null, null, new BytesContent(bytes), 7));
    }

    /**
     * Value type compared field by field; hashCode calls each set directly, so ids, titles and
     * legacyTitles must be non-null when it is hashed.
     */
    public final static class Data {
        public final Set<String> ids;
        public final Set<String> titles;
        public final Set<String> legacyTitles;
        public final long legacySince;

        @Override
        public String toString() {
            return "Data(ids=" + ids + ", titles=" + titles + ", legacyTitles=" + legacyTitles + ", legacySince=" + legacySince + ')';
        }

        @Override
        public int hashCode() {
            int $hash = ids.hashCode();
            $hash = $hash * 31 + titles.hashCode();
            $hash = $hash * 31 + legacyTitles.hashCode();
            $hash = $hash * 31 + Long.hashCode(legacySince);
            return $hash;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Data)) return false;
            Data o = (Data) other;

            if (!Objects2.equal(ids, o.ids)) return false;
            if (!Objects2.equal(titles, o.titles)) return false;
            if (!Objects2.equal(legacyTitles, o.legacyTitles)) return false;
            if (legacySince != o.legacySince) return false;

            return true;
        }

        public Data(final Set<String> ids, final Set<String> titles, final Set<String> legacyTitles, final long legacySince) {
            this.ids = ids;
            this.titles = titles;
            this.legacyTitles = legacyTitles;
            this.legacySince = legacySince;
        }

        public Data() {
            this(null, null, null, 0L, 15);
        }

        /**
         * Each set bit in mask replaces the matching argument with its default: bit 1 ids, 2
         * titles and 4 legacyTitles become empty sets, and bit 8 makes legacySince 0. Example:
         * mask 8 keeps the three given sets and zeroes legacySince.
         */
        public Data(final Set ids, final Set titles, final Set legacyTitles, final long legacySince, final int mask) {
            this(
                    (mask & 1) != 0 ? EmptyCollections.EMPTY : ids,
                    (mask & 2) != 0 ? EmptyCollections.EMPTY : titles,
                    (mask & 4) != 0 ? EmptyCollections.EMPTY : legacyTitles,
                    (mask & 8) != 0 ? 0L : legacySince);
        }

        /**
         * The opposite of the constructor's masking: a set bit keeps the receiver's value.
         * Example: mask 14 takes ids from the argument and titles, legacyTitles and legacySince
         * from receiver0.
         */
        public static Data copy(Data receiver0, final Set ids, final Set titles, final Set legacyTitles, final long legacySince, final int mask) {
            return new Data(
                    (mask & 1) != 0 ? receiver0.ids : ids,
                    (mask & 2) != 0 ? receiver0.titles : titles,
                    (mask & 4) != 0 ? receiver0.legacyTitles : legacyTitles,
                    (mask & 8) != 0 ? receiver0.legacySince : legacySince);
        }
    }
}
