/*
 * Extracts an AC-3 stream by passing raw input bytes straight to an Ac3Reader, which handles frame
 * parsing and sample output. sniff checks the format: it steps over leading ID3 tags, then needs
 * four sync words spaced by their frame sizes, within 8192 byte offsets past the tags. init
 * creates one track and declares the stream unseekable. Each read then pushes a chunk of up to
 * 2786 bytes, starting a new packet on the first read and on the first read after each seek.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import java.io.IOException;

public final class AacExtractor implements Extractor {

    public final com.google.android.exoplayer2.extractor.ts.Ac3Reader payloadReader;
    public final com.google.android.exoplayer2.util.ParsableByteArray scratchBuffer;
    public boolean outputStarted;

    public AacExtractor() {
        this.payloadReader = new com.google.android.exoplayer2.extractor.ts.Ac3Reader(null);
        // The buffer is reused by every read call, so the reader must finish with its contents
        // before the next call.
        this.scratchBuffer = new com.google.android.exoplayer2.util.ParsableByteArray(2786);
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clearing the flag makes the next read start a new aligned packet, so the reader looks
        // for a frame boundary again after the jump.
        this.outputStarted = false;
        this.payloadReader.seek();
    }

    @Override
    public final void release() {}

    @Override
    public final void init(ExtractorOutput output) {
        // The first track id is 0 and ids step by 1; the reader takes its single track id from
        // this generator.
        com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator idGenerator = new com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1);
        this.payloadReader.createTracks(output, idGenerator);
        output.endTracks();
        output.seekMap(new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(C.TIME_UNSET));
    }

    @Override
    public final int read(ExtractorInput input, com.google.android.exoplayer2.extractor.PositionHolder holder) throws IOException {
        com.google.android.exoplayer2.util.ParsableByteArray buf = this.scratchBuffer;
        // A short read is fine because the limit below is set to the byte count actually read.
        int inputEnd = input.read(buf.getData(), 0, 2786);
        if (inputEnd == C.RESULT_END_OF_INPUT) {
            return RESULT_END_OF_INPUT;
        }
        buf.setPosition(0);
        buf.setLimit(inputEnd);
        if (!this.outputStarted) {
            // Timestamp 0 and the data-alignment flag tell the reader that the first byte begins a
            // frame.
            payloadReader.packetStarted(0L, com.google.android.exoplayer2.extractor.ts.TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            this.outputStarted = true;
        }
        payloadReader.consume(this.scratchBuffer);
        return RESULT_CONTINUE;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        com.google.android.exoplayer2.util.ParsableByteArray scratch = new com.google.android.exoplayer2.util.ParsableByteArray(10);
        int headerEnd = 0;
        DefaultExtractorInput reader = (DefaultExtractorInput) input;

        // Skip any leading ID3 tags.
        while (true) {
            // The 10 peeked bytes hold 3 marker bytes, 3 bytes skipped below (version and flags),
            // then a 4-byte synchsafe size.
            reader.peekFully(scratch.getData(), 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // headerEnd adds each tag body plus its 10-byte header; for example, a tag of size
            // 1000 moves it from 0 to 1010.
            headerEnd += tagSize + 10;
            // The peek position is already past the 10 header bytes, so only the tag body is
            // skipped.
            reader.advancePeekPosition(tagSize, false);
        }

        // Rewinding and then peeking up to headerEnd places the frame search just after the tags.
        reader.resetPeekPosition();
        reader.advancePeekPosition(headerEnd, false);

        int frameCount = 0;
        int startPos = headerEnd;

        // Look for several consecutive sync frames, searching at most 8192 bytes.
        while (true) {
            ((DefaultExtractorInput) input).peekFully(scratch.getData(), 0, 6, false);
            scratch.setPosition(0);
            // 2935 is the AC-3 sync word, and frameCount counts consecutive matches.
            if (scratch.readUnsignedShort() == 2935) {
                if (++frameCount >= 4) {
                    return true;
                }
                // The next sync word should lie this many bytes past the start of the current one,
                // so the 6 bytes already peeked are subtracted.
                int skip = com.google.android.exoplayer2.audio.Ac3Util.parseAc3SyncframeSize(scratch.getData());
                if (skip == -1) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(skip - 6, false);
            } else {
                // On a miss, the search restarts one byte further on and needs four new matches.
                // startPos is absolute because the peek was reset to 0.
                input.resetPeekPosition();
                startPos++;
                if (startPos - headerEnd >= 8192) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(startPos, false);
                frameCount = 0;
            }
        }
    }
}
