/*
 * Picks a delegate by sniffing the stream's first page header, then forwards reads, release and
 * output setup to it. readHeader must have returned true before readSample, release or setOutput
 * is called, because those use delegate without a null check.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

public class SniffingExtractor implements SampleExtractor {
    public ExtractorDelegate delegate;

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final boolean readHeader(DefaultExtractorInput extractorInput2) throws IOException, InterruptedException {
        try {
            ByteBuffer2 parsableByteArray = new ByteBuffer2(new byte[27], 0);
            HeaderProbe.ProbeResult result = new HeaderProbe.ProbeResult();
            // Goes on only if the probe succeeds, flag bit 2 is set and the reported size is at
            // least 7, then reads those 7 bytes into the 27-byte buffer.
            if (HeaderProbe.probe(extractorInput2, result, parsableByteArray, true) && (result.flags & 2) == 2 && result.size >= 7) {
                parsableByteArray.reset();
                extractorInput2.readFully(parsableByteArray.data, 0, 7, false);
                // A first byte of 127 followed by this fixed 32-bit value selects PrimaryDelegate.
                if (parsableByteArray.readUnsignedByte() == 127 && parsableByteArray.readUnsignedInt() == 1179402563L) {
                    this.delegate = new PrimaryDelegate();
                    return true;
                }
                // Otherwise the same 7 bytes are rewound and offered to HeaderVerifier, and a
                // parse error there counts as no match.
                parsableByteArray.reset();
                boolean verified = false;
                try {
                    verified = HeaderVerifier.verify(1, parsableByteArray, true);
                } catch (LegacyParserException unused) {
                }
                if (verified) {
                    this.delegate = new SecondaryDelegate();
                    return true;
                }
            }
        } catch (LegacyParserException unused) {
        }
        // Any failed check or parse error returns false and leaves delegate as it was.
        return false;
    }

    @Override
    public final int readSample(DefaultExtractorInput extractorInput2, PositionHolder seekPosition) throws IOException, InterruptedException {
        return this.delegate.read(extractorInput2, seekPosition);
    }

    @Override
    public final void setOutput(SessionHandler output) {
        // Fetches track 0 before calling release on the output, then hands both the output and the
        // track to the delegate.
        TrackOutput3 track = output.getItem(0);
        output.release();
        this.delegate.output = output;
        this.delegate.trackOutput = track;
    }
}
