/*
 * Recognizes a WebP file by its header and hands reading, seeking and output setup to a
 * ChunkExtractor configured for "image/webp".
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;
import java.util.List;

public final class WebpExtractor implements Extractor {
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ChunkExtractor delegate = new ChunkExtractor(-1, -1, "image/webp");

    @Override
    public final List getSupportedFormats() {
        // Reports an empty list of supported formats.
        ImmutableListBuilder immutableListBuilder = ListSupport.EMPTY;
        return RegularList.EMPTY;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        return this.delegate.read(input, positionHolder);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray parsableByteArray2 = this.scratch;
        // Resetting before each peek makes the little-endian read start at offset 0 of the
        // four-byte scratch buffer.
        parsableByteArray2.reset(4);
        byte[] bArr = parsableByteArray2.data;
        // sniff requires a BufferedExtractorInput; any other input throws ClassCastException.
        BufferedExtractorInput bufferedExtractorInput = (BufferedExtractorInput) input;
        bufferedExtractorInput.peekFully(bArr, 0, 4, false);
        // A mismatch in the first four bytes rejects the input without calling advanceBuffered.
        if (parsableByteArray2.readLittleEndianUnsignedInt() != 1179011410) {
            return false;
        }
        // Once the first word matches, advanceBuffered(4) runs before the second four-byte peek,
        // which must equal the second constant.
        bufferedExtractorInput.advanceBuffered(4, false);
        parsableByteArray2.reset(4);
        bufferedExtractorInput.peekFully(parsableByteArray2.data, 0, 4, false);
        return parsableByteArray2.readLittleEndianUnsignedInt() == 1346520407;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.delegate.seek(position, timeUs);
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.delegate.init(output);
    }
}
