/*
 * Downloads one stream range from an ExoPlayer DataSource straight into the output's sample
 * buffer, then commits it as a single sample. The cancelled flag and the byte count are volatile
 * so other threads can read them. A download resumes from bytesDownloaded by requesting a subrange
 * of the spec.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class StreamDownloadTask extends DownloadChunk {

    public volatile boolean cancelled;
    public volatile int bytesDownloaded;
    public final TrackFormat metadata;

    public StreamDownloadTask(DataSourceFactory dataSourceFactory, DataSpec spec, VideoTrackInfo videoQuality, long rangeStart, long rangeEnd, int block, TrackFormat metadata, int progressEvery) {
        super(dataSourceFactory, spec, 1, videoQuality, rangeStart, rangeEnd, block, true, progressEvery);
        this.metadata = metadata;
    }

    @Override
    public final void download() throws IOException, InterruptedException {

        // Starting at bytesDownloaded lets a repeated call skip bytes already counted; on the
        // first call the offset is 0.
        DataSpec decoratedSpec = dataSpec.subrange(bytesDownloaded);

        try {
            dataSource.open(decoratedSpec);
            int counter = 0;

            // append everything the source delivers to the output buffer
            while (counter != -1) {
                int downloaded = this.bytesDownloaded;
                // Each pass adds the previous read, so the first pass adds 0 and the last read is
                // added before -1 ends the loop; for example, reads of 100 and 40 give 140.
                this.bytesDownloaded = downloaded + counter;

                SampleBuffer buffer = this.output.buffer;
                int maxLength = buffer.reserve(Integer.MAX_VALUE);
                ByteChunk chunk = buffer.current;
                byte[] data = chunk.data;
                int offsetIntoInternalBuffer = buffer.offset;

                // Bytes land after the chunk's length plus the buffer offset, at most maxLength
                // per read; offset and totalBytes advance only when real data arrives.
                counter = dataSource.read(data, chunk.length + offsetIntoInternalBuffer, maxLength);
                if (counter != -1) {
                    buffer.offset += counter;
                    buffer.totalBytes += (long) counter;
                }
            }

            this.output.commitSample(this.startTime, 1, this.bytesDownloaded, 0, null);
        } finally {
            // The source is closed after both success and an exception.
            com.google.android.exoplayer2.upstream.DataSourceUtil.closeQuietly(dataSource);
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
    public final long getBytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public final ChunkBody getBody() {
        return null;
    }

    @Override
    public final TrackFormat getMetadata() {
        return metadata;
    }
}
