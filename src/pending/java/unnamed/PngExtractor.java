/*
 * Implements ExoPlayer's Extractor for PNG images. It forwards read, sniff, seek and init to one
 * ChunkExtractor built for the image/png type, and it reports no seek points.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;
import java.util.List;

public final class PngExtractor implements Extractor {
    /**
     * The delegate holds all parsing state; 35152 and 2 are passed to it unchanged along with the
     * MIME type.
     */
    public final ChunkExtractor pngDelegate = new ChunkExtractor(35152, 2, "image/png");

    /**
     * Always returns the same shared empty list.
     */
    @Override // unnamed.Extractor
    public final List getSeekPoints() {
        ImmutableListIterator immutableListIterator = ImmutableList.EMPTY;
        return RegularArrayList.EMPTY2;
    }

    @Override // unnamed.Extractor
    public final int read(BinaryStreamIo binaryStreamIo, Timestamp2 timestamp2) throws IOException {
        return this.pngDelegate.read(binaryStreamIo, timestamp2);
    }

    @Override // unnamed.Extractor
    public final boolean sniff(BinaryStreamIo binaryStreamIo) throws IOException {
        return this.pngDelegate.sniff(binaryStreamIo);
    }

    @Override // unnamed.Extractor
    public final void seek(long seekPosition, long seekTimeUs) {
        this.pngDelegate.seek(seekPosition, seekTimeUs);
    }

    /**
     * Under the Extractor contract, init comes before read, so the delegate gets its output host
     * here first.
     */
    @Override // unnamed.Extractor
    public final void init(ChannelHost extractorToAudioStream) {
        this.pngDelegate.init(extractorToAudioStream);
    }
}
