package unnamed;

import java.io.IOException;

/**
 * Moves timestamps between the delegate's timeline and an outer one shifted by offsetUs.
 */
public final class OffsetSampleStream implements hia {
    public final hia delegate;
    public final long offsetUs;

    public OffsetSampleStream(hia delegate, long startTimeUs) {
        this.delegate = delegate;
        this.offsetUs = startTimeUs;
    }

    @Override
    public final boolean B1() {
        return delegate.B1();
    }

    @Override
    public final int a(wb7 flacDecoderJni, st9 decoderInputBuffer, int i) {
        int readResult = delegate.a(flacDecoderJni, decoderInputBuffer, i);
        // f is shifted only when the delegate returns -4, e.g. offset 1000000 and f 500 give
        // 1000500.
        if (readResult == -4) {
            decoderInputBuffer.f = decoderInputBuffer.f + offsetUs;
        }
        return readResult;
    }

    @Override
    public final void b() throws IOException {
        delegate.b();
    }

    @Override
    public final int c(long j) {
        // Converts the outer time back to the delegate's timeline before delegating.
        return delegate.c(j - offsetUs);
    }
}
