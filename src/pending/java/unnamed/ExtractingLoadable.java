/*
 * Loads one media chunk through an extractor and can resume after an interrupted load, keeping
 * loadedBytes between calls to load. Passing both key and iv wraps the data source in
 * AesDataSource. cancelLoad sets a flag that the extraction loop checks on each pass, and
 * largestTimestamp holds the greatest sample time seen.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ExtractingLoadable extends LoadableChunk {
    public final ExtractorWrapper extractorState;
    public final boolean isEncrypted;
    public final int loadFlags;
    public int loadedBytes;
    public long largestTimestamp;
    /**
     * Volatile so that a cancel from another thread is seen by the loop in load.
     */
    public volatile boolean canceled;

    public ExtractingLoadable(DataSourceFactory factory, DataSpec spec, VideoTrackInfo trackInfo,
            long contentStart, long largest, int chunkIndex, int loadFlag,
            ExtractorWrapper extractor, byte[] key, byte[] iv) {
        super(key != null && iv != null
                ? new AesDataSource(factory, key, iv)
                : factory,
                spec, 0, trackInfo,
                contentStart, largest, chunkIndex, -1);
        this.loadFlags = loadFlag;
        this.extractorState = extractor;
        this.isEncrypted = key != null && iv != null;
        this.largestTimestamp = largest;
    }

    @Override
    public final void cancelLoad() {
        canceled = true;
    }

    @Override
    public final boolean isLoadCanceled() {
        return canceled;
    }

    @Override
    public final long bytesLoaded() {
        return loadedBytes;
    }

    @Override
    public final void load() throws IOException, InterruptedException {
        DataSpec spec = dataSpec;
        boolean skip;
        // Unencrypted loads ask for a subrange starting at loadedBytes. Encrypted loads reopen at
        // the start and skip the bytes already read after they pass through AesDataSource.
        if (isEncrypted) {
            skip = loadedBytes != 0;
        } else {
            spec = DataSourceUtil.subrange(spec, loadedBytes);
            skip = false;
        }
        try {
            ByteStreamSource source = dataSource;
            DefaultExtractorInput input = new DefaultExtractorInput(
                    source, spec.b, source.open(spec));
            if (skip) input.skipFully(loadedBytes);
            try {
                int result = 0;
                // Reads until the extractor returns non-zero or the load is cancelled; a result of
                // 1 fails the state check.
                while (result == 0 && !canceled) {
                    result = extractorState.extractor.read(input, null);
                    StateChecks.checkState(result != 1);
                }

                ExtractorWrapper state = extractorState;
                long largest = Long.MIN_VALUE;
                int trackCount = state.trackOutputs.size();
                for (int t = 0; t < trackCount; t++) {
                    largest = Math.max(largest, state.trackOutputs.valueAt(t).largestSampleTimestamp);
                }
                // The timestamp changes only if some track output reported a sample, so a load
                // with no samples keeps the earlier value.
                if (largest != Long.MIN_VALUE) {
                    largestTimestamp = largest;
                }
            } finally {
                // Computed in finally so progress is kept after an exception or cancel. It is
                // measured against the original dataSpec, not the subrange spec.
                loadedBytes = (int) (input.position - dataSpec.b);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }
}
