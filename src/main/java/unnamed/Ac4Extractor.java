/*
 * Detects and parses a raw audio stream that has no container. sniff peeks past leading ID3 tags,
 * then demands four frame headers in a row, each found from the size in the one before, and
 * retries one byte further on any miss. init creates the one track on the Ac4Reader and declares
 * the stream unseekable. read then pushes chunks of up to 16384 bytes through that reader, marking
 * the first chunk after construction or seek as an aligned packet start at time 0.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.io.IOException;

public final class Ac4Extractor implements com.google.android.exoplayer2.extractor.Extractor {
    public final com.google.android.exoplayer2.extractor.ts.Ac4Reader elementaryStreamReader;
    public final com.google.android.exoplayer2.util.ParsableByteArray scratch;
    /**
     * False until the first read after construction or seek, so packetStarted runs once per
     * continuous run of data.
     */
    public boolean hasWrittenHeader;

    public Ac4Extractor() {
        this.elementaryStreamReader = new com.google.android.exoplayer2.extractor.ts.Ac4Reader(null);
        this.scratch = new com.google.android.exoplayer2.util.ParsableByteArray(16384);
    }

    @Override
    public final boolean sniff(com.google.android.exoplayer2.extractor.ExtractorInput input) throws IOException {
        com.google.android.exoplayer2.util.ParsableByteArray scratch = new com.google.android.exoplayer2.util.ParsableByteArray(10);
        int offset = 0;
        com.google.android.exoplayer2.extractor.ExtractorInput stream;
        // skip leading ID3 tags
        while (true) {
            stream = input;
            stream.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            // After skipping 3 bytes, the 4-byte synchsafe size ends the 10-byte header; offset
            // grows by size plus 10, e.g. size 100 adds 110.
            int id3Size = scratch.readSynchSafeInt();
            offset += id3Size + 10;
            stream.advancePeekPosition(id3Size);
        }
        // Restart from the read position and jump past every tag, so frame scanning begins at the
        // first byte after them.
        stream.resetPeekPosition();
        stream.advancePeekPosition(offset);
        // require four consecutive frames with a valid sync word
        int result = 0;
        int chunks = offset;
        while (true) {
            stream.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncWord = scratch.readUnsignedShort();
            if (syncWord == 44096 || syncWord == 44097) {
                if (++result >= 4) {
                    return true;
                }
                byte[] h = scratch.getData();
                int frameSize = -1;
                if (h.length >= 7) {
                    int size = (h[2] & 0xFF) << 8 | (h[3] & 0xFF);
                    int headerBytes = 7;
                    // A 16-bit size of 65535 means the real size is in the next three bytes,
                    // giving a 7-byte header; otherwise the header is 4 bytes.
                    if (size == 65535) {
                        size = ((h[4] & 0xFF) << 16) | ((h[5] & 0xFF) << 8) | (h[6] & 0xFF);
                    } else {
                        headerBytes = 4;
                    }
                    if (syncWord == 44097) headerBytes += 2;
                    // E.g. bytes 2-3 holding 256 with the first sync value give 260 (262 with the
                    // second value), and 253 more bytes are skipped since 7 were already peeked.
                    frameSize = size + headerBytes;
                }
                if (frameSize == -1) return false;
                int skipBytes = frameSize - 7;
                input.advancePeekPosition(skipBytes);
            } else {
                // A miss restarts the count and retries one byte later, giving up after 8192
                // positions past the tags.
                result = 0;
                input.resetPeekPosition();
                chunks++;
                if (chunks - offset >= 8192) return false;
                input.advancePeekPosition(chunks);
            }
        }
    }

    @Override
    public final void init(com.google.android.exoplayer2.extractor.ExtractorOutput output) {
        // Declares a single track id, then ends tracks and reports the stream as unseekable with
        // unknown duration.
        com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator trackIds = new com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator(0, 1);
        this.elementaryStreamReader.createTracks(output, trackIds);
        output.endTracks();
        output.seekMap(new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(C.TIME_UNSET));
    }

    @Override
    public final int read(com.google.android.exoplayer2.extractor.ExtractorInput input, com.google.android.exoplayer2.extractor.PositionHolder seekPosition) throws IOException {
        com.google.android.exoplayer2.util.ParsableByteArray patternHolder = this.scratch;
        int bytesRead = input.read(patternHolder.getData(), 0, 16384);
        if (bytesRead == C.RESULT_END_OF_INPUT) return RESULT_END_OF_INPUT;
        patternHolder.setPosition(0);
        patternHolder.setLimit(bytesRead);
        if (!this.hasWrittenHeader) {
            this.elementaryStreamReader.packetStarted(0L, com.google.android.exoplayer2.extractor.ts.TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            this.hasWrittenHeader = true;
        }
        this.elementaryStreamReader.consume(patternHolder);
        return RESULT_CONTINUE;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long position, long timeUs) {
        // The next read then starts a new packet at time 0 on the freshly reset reader.
        this.hasWrittenHeader = false;
        this.elementaryStreamReader.seek();
    }
}
