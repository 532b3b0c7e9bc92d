package unnamed;

import java.io.IOException;

/**
 * A zip file's bytes as its reader walks them (okio's BufferedSource as Kotlin sees it): the reads
 * of source, with an IOException passed on unchecked.
 */
public final class ZipInput {
    public final OkioBufferedSource source;

    public ZipInput(OkioBufferedSource source) {
        this.source = source;
    }

    public short readShortLe() {
        try {
            return source.readShortLe();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** Eight bytes as a little-endian long. */
    public long readLongLe() {
        try {
            long low = source.readIntLe() & 0xffffffffL;
            long high = source.readIntLe() & 0xffffffffL;
            return low | (high << 32);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void require(long byteCount) {
        try {
            source.require(byteCount);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void skip(long byteCount) {
        try {
            source.skip(byteCount);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** How many bytes are read ahead and not yet consumed. */
    public long bufferedSize() {
        return source.getBuffer().size();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
