package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

/** Reads a zip entry's extra fields (as okio's zip reader does). */
public final class ZipFormat {

    /**
     * Reads extraSize bytes of extra fields from source: for each, its header id and data size go
     * to block, which may read the data; what block leaves unread is skipped.
     */
    public static void readExtraFields(ZipInput source, int extraSize, Function2 block) {
        long remaining = extraSize;
        while (remaining != 0L) {
            if (remaining < 4) {
                throw rethrow(new IOException("bad zip: truncated header in extra field"));
            }
            int headerId = source.readShortLe() & 0xffff;
            long dataSize = source.readShortLe() & 0xffffL;
            remaining -= 4;
            if (remaining < dataSize) {
                throw rethrow(new IOException("bad zip: truncated value in extra field"));
            }
            source.require(dataSize);
            long sizeBefore = source.bufferedSize();
            block.invoke(headerId, dataSize);
            long fieldRemaining = dataSize + source.bufferedSize() - sizeBefore;
            if (fieldRemaining < 0) {
                throw rethrow(new IOException("unsupported zip: too many bytes processed for " + headerId));
            } else if (fieldRemaining > 0) {
                source.skip(fieldRemaining);
            }
            remaining -= dataSize;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
