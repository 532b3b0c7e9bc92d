/*
 * Reads everything a data source returns for one data spec into a byte array that grows in
 * 16384-byte steps. Unless cancel was called in the meantime, it then passes the byte count and
 * the array to the subclass's consume. The source is closed on every exit path, including a failed
 * open or read.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

public abstract class DownloadTask extends BaseDownloader {
    public int bytesRead;
    /**
     * Volatile so that a cancel from another thread is seen by the read loop at its next check.
     */
    public volatile boolean cancelled;
    public byte[] buffer;

    public DownloadTask(DataSource manager, DataSpec dataSpec, int priority, byte[] initialData) {
        super(manager, dataSpec, priority, 0, null, -1);
        this.buffer = initialData;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        try {
            dataSource.open(this.dataSpec);
            int bytesFetched = 0;
            bytesRead = 0;
            // -1 marks the end of input
            while (bytesFetched != -1 && !cancelled) {
                if (buffer == null) {
                    buffer = new byte[16384];
                } else if (buffer.length < bytesRead + 16384) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                bytesFetched = dataSource.read(buffer, bytesRead, 16384);
                if (bytesFetched != -1) {
                    bytesRead += bytesFetched;
                }
            }
            if (!cancelled) {
                // The array can be longer than the data read, so only the first length bytes hold
                // content.
                consume(bytesRead, buffer);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final long getBytesRead() {
        return bytesRead;
    }

    public abstract void consume(int length, byte[] data) throws IOException;
}
