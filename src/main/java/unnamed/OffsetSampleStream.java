/*
 * Wraps a SampleStream so its timestamps are shifted by a fixed offset. Buffers that are read gain
 * offsetUs, and skip targets lose it before they reach the delegate. Readiness and errors pass
 * straight through.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream delegate, long startTimeUs) {
        this.delegate = delegate;
        this.offsetUs = startTimeUs;
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        int readResult = delegate.readData(formatHolder, decoderInputBuffer, i);
        // timeUs is shifted only when a buffer was read (RESULT_BUFFER_READ), e.g. offset
        // 1000000 and timeUs 500 give 1000500.
        if (readResult == C.RESULT_BUFFER_READ) {
            decoderInputBuffer.timeUs = decoderInputBuffer.timeUs + offsetUs;
        }
        return readResult;
    }

    @Override
    public final void maybeThrowError() throws IOException {
        delegate.maybeThrowError();
    }

    @Override
    public final int skipData(long j) {
        // Positions arrive in the shifted timeline, so the offset is removed to match the
        // delegate's own. For example, offset 1000000 and j 1500000 ask the delegate to skip to
        // 500000.
        return delegate.skipData(j - offsetUs);
    }
}
