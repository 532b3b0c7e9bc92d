/*
 * Runs DataSource reads on a Handler's looper and keeps the latest outcome for another thread to
 * collect. A message with what 0 carries a TrackFormat that sets unbounded and position. A message
 * with what 1 carries a BufferHolder to read, plus a 64-bit value split across arg1 and arg2. A
 * read's outcome is stored only if its buffer is still the current request, so a reset makes any
 * read still in flight be discarded. takeResult hands each stored outcome over once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

public final class DataLoadHandler implements Handler.Callback {
    public final Handler handler;
    public final DataSource source;
    public BufferHolder request;
    public boolean loading;
    public OffsetTimeline result;
    public LegacyParserException loadError;
    public RuntimeException runtimeError;
    public boolean unbounded;
    public long position;

    public DataLoadHandler(Looper looper, DataSource source) {
        this.handler = new Handler(looper, this);
        this.source = source;
        reset();
    }

    public final synchronized void reset() {
        this.request = new BufferHolder(1);
        this.loading = false;
        this.result = null;
        this.loadError = null;
        this.runtimeError = null;
    }

    /**
     * A stored data-source error is thrown first, then a runtime error; otherwise the timeline is
     * returned, which is null if no read has finished. The finally block clears all three, so each
     * outcome is delivered only once.
     */
    public final synchronized OffsetTimeline takeResult() throws IOException {
        try {
            LegacyParserException dataSourceException = this.loadError;
            if (dataSourceException != null) {
                throw dataSourceException;
            }
            RuntimeException runtimeException = this.runtimeError;
            if (runtimeException != null) {
                throw runtimeException;
            }
            return this.result;
        } finally {
            this.result = null;
            this.loadError = null;
            this.runtimeError = null;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        BufferHolder flushingBuffer;
        int what = msg.what;
        if (what != 0) {
            if (what == 1) {
                long size = msg.arg1;
                // arg1 supplies the high 32 bits and arg2 the low 32, masked so a negative arg2
                // does not sign-extend. Example: arg1 = 1 and arg2 = -1 give 8589934591.
                long combined = (size << 32) | (((long) msg.arg2) & 4294967295L);
                flushingBuffer = (BufferHolder) msg.obj;
                LegacyParserException dataSourceException = null;
                RuntimeException runtimeException = null;
                IndexedTimeline readResult = null;
                try {
                    DataSource dataSource = this.source;
                    byte[] array = flushingBuffer.buffer.array();
                    // The read runs outside the lock. Its errors are captured and stored rather
                    // than thrown out of the handler.
                    readResult = dataSource.read(flushingBuffer.limit, array);
                } catch (LegacyParserException e) {
                    dataSourceException = e;
                } catch (RuntimeException e2) {
                    runtimeException = e2;
                }
                synchronized (this) {
                    // This is an identity check: if reset replaced the request during the read,
                    // the outcome is dropped.
                    if (this.request == flushingBuffer) {
                        this.result = new OffsetTimeline(readResult, this.unbounded, combined, this.position);
                        this.loadError = dataSourceException;
                        this.runtimeError = runtimeException;
                        this.loading = false;
                    }
                }
            }
        } else {
            TrackFormat chunk = (TrackFormat) msg.obj;
            // Long.MAX_VALUE marks an unbounded load, for which position is 0; otherwise position
            // takes maxLatencyUs.
            this.unbounded = chunk.maxLatencyUs == Long.MAX_VALUE;
            this.position = this.unbounded ? 0L : chunk.maxLatencyUs;
        }
        return true;
    }
}
