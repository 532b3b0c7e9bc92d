/*
 * Random-access byte source that hands out positional Okio readers and counts how many are open,
 * so its resources are released once. newPeer raises openCount under the shared lock, each peer's
 * close lowers it, and the owner's close sets closed. Whichever call leaves the owner closed with
 * the count at zero then calls releaseResources, outside the lock. Subclasses supply readAt,
 * sourceSize and releaseResources. size and newPeer throw IllegalStateException after the owner is
 * closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BufferedSource implements Closeable {
    /**
     * Set by the owner's close and never cleared.
     */
    public boolean closed;
    /**
     * Number of peers created by newPeer that have not yet closed; read and changed only while
     * holding lock.
     */
    public int openCount;

    /**
     * Guards closed and openCount for the owner and every peer it created.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public abstract void releaseResources() throws IOException;

    public abstract int readAt(long position, byte[] sink, int offset, int byteCount) throws IOException;

    public abstract long sourceSize() throws IOException;

    /**
     * Checks the closed flag under the lock, then queries sourceSize after the lock is released.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            UnitObject unit = UnitObject.instance;
        } finally {
            reentrantLock.unlock();
        }
        return sourceSize();
    }

    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.openCount != 0) {
                return;
            }
            UnitObject unit = UnitObject.instance;
        } finally {
            reentrantLock.unlock();
        }
        // Reached only when this call set closed and no peer was open.
        releaseResources();
    }

    /**
     * Each returned peer must be closed once to balance openCount; otherwise the owner's resources
     * are never released.
     */
    public final PositionalSource newPeer(long position) throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new PositionalSource(this, position);
    }

    /**
     * Okio Source that reads forward from its own offset through the owner's readAt, sharing the
     * owner's lock and open count.
     */
    public static final class PositionalSource implements Source {
        public boolean closed;
        public final BufferedSource owner;
        /**
         * Absolute offset of the next read; advanced by the number of bytes each read delivers.
         */
        public long position;

        public PositionalSource(BufferedSource fileHandle, long position) {
            this.owner = fileHandle;
            this.position = position;
        }

        @Override
        public final void close() throws IOException {
            ReentrantLock reentrantLock;
            if (this.closed) {
                return;
            }
            this.closed = true;
            BufferedSource fileHandle = this.owner;
            reentrantLock = fileHandle.lock;
            reentrantLock.lock();
            try {
                int i = fileHandle.openCount - 1;
                fileHandle.openCount = i;
                if (i != 0 || !fileHandle.closed) {
                    return;
                }
                UnitObject unit = UnitObject.instance;
            } finally {
                reentrantLock.unlock();
            }
            fileHandle.releaseResources();
        }

        @Override
        public final Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public final long read(long byteCount, okio.Buffer sink) throws IOException {
            if (!this.closed) {
                long start = this.position;
                if (byteCount >= 0) {
                    long end = start + byteCount;
                    long current = start;
                    while (true) {
                        if (current >= end) {
                            break;
                        }
                        okio.Segment segment = sink.writableSegment$okio(1);
                        int min = (int) Math.min(end - current, 8192 - segment.limit);
                        int readAt = this.owner.readAt(current, segment.data, segment.limit, min);
                        if (readAt != -1) {
                            segment.limit += readAt;
                            long read = readAt;
                            current += read;
                            sink.setSize$okio(sink.size() + read);
                        } else {
                            // A segment that received no bytes is unlinked and recycled, so the
                            // buffer keeps no empty segment.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                okio.SegmentPool.recycle(segment);
                            }
                            // End of data before any byte was read returns -1, the Source
                            // end-of-stream value; otherwise the partial count is returned.
                            if (start == current) {
                                return -1;
                            }
                            break;
                        }
                    }
                    long readCount = current - start;
                    if (readCount == -1) {
                        return readCount;
                    }
                    this.position += readCount;
                    return readCount;
                }
                PaddingUtils.throwIllegalArgument(Logger2.formatWithTime(byteCount, "byteCount < 0: "));
                return 0L;
            }
            // A closed peer is rejected before the owner is touched.
            Diagnostics.throwClosed("closed");
            return 0L;
        }
    }
}
