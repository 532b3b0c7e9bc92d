/*
 * Extracts AAC audio from a raw ADTS stream. sniff accepts the input when a chain of ADTS frame
 * headers follows any leading ID3 tags. init registers one audio track through AdtsReader, and
 * read then feeds the input to that reader in chunks of up to 2048 bytes. When constant-bitrate
 * seeking is flagged and the length is known, the first read peeks up to 1000 frame headers to
 * average their size, which later becomes the bitrate of a ChunkIndexSeekMap; otherwise the output
 * gets an unseekable map. init must run before read.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class ExoAdtsExtractor implements Extractor {
    public final int flags;
    public final AdtsReader reader;
    public final ParsableByteArray readBuffer;
    public final ParsableByteArray scratch;
    public final ParsableBitArray scratchBits;
    public ExtractorOutput extractorOutput;
    /**
     * Set once the frame-size scan has run or failed, so it runs at most once.
     */
    public boolean scanned;
    public boolean seekMapSent;
    public long startPosition;
    /**
     * Mean frame length in bytes from the scan; -1 while unknown or when the scan counted no
     * frames.
     */
    public int averageFrameSize;
    public boolean timestampWritten;
    /**
     * Bytes of ID3 tags before the first frame, fixed by the first skipId3Tag call; -1 until then.
     */
    public long firstFrameOffset;

    public ExoAdtsExtractor(int flags){
        this.flags = flags;
        // Exposes ID3 data and leaves the language unset.
        this.reader = new AdtsReader(true, null);
        this.readBuffer = new ParsableByteArray(2048);
        this.averageFrameSize = -1;
        this.firstFrameOffset = -1L;
        // Ten bytes hold a whole ID3 header; scratchBits wraps the same array, so bit reads see
        // whatever was last peeked into scratch.
        this.scratch = new ParsableByteArray(10);
        this.scratchBits = new ParsableBitArray(this.scratch.getData());
    }

    @Override
    public final void seek(long timeUs, long position) {
        this.timestampWritten = false;
        // Clearing timestampWritten makes the next read start a packet at the position stored
        // here.
        this.reader.seek();
        this.startPosition = position;
    }

    /**
     * Peeks past consecutive ID3 tags without consuming input and returns their size, each tag
     * counting its 10-byte header plus its body; one tag with a 1000-byte body returns 1010.
     */
    public final int skipId3Tag(ExtractorInput input) throws IOException {
        int tagsSize = 0;
        while(true) {
            input.peekFully(this.scratch.getData(), 0, 10);
            this.scratch.setPosition(0);
            // "ID3" tag header
            if(this.scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            this.scratch.skipBytes(3);
            // Synchsafe: each of the four size bytes carries 7 bits.
            int tagLength = this.scratch.readSynchSafeInt();
            tagsSize += tagLength + 10;
            input.advancePeekPosition(tagLength);
        }

        // Leaves the peek position just past the tags, which sniff relies on.
        input.resetPeekPosition();
        input.advancePeekPosition(tagsSize);
        if(this.firstFrameOffset == -1L) {
            this.firstFrameOffset = tagsSize;
        }

        return tagsSize;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        TsPayloadReader.TrackIdGenerator trackIds = new TsPayloadReader.TrackIdGenerator(0, 1);
        this.reader.createTracks(output, trackIds);
        output.endTracks();
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        GeneralUtils.verifyNotNull(this.extractorOutput);
        long length = input.getLength();
        // With the length unknown, constant-bitrate seeking is off.
        boolean constantBitrate = (this.flags & com.google.android.exoplayer2.extractor.ts.AdtsExtractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0 && length != C.LENGTH_UNSET;

        if(constantBitrate) {
            if(!this.scanned) {
                this.averageFrameSize = -1;
                // The scan only peeks from the current read position.
                input.resetPeekPosition();
                long position = input.getPosition();
                long totalFrameSize = 0L;
                if(position == 0L) {
                    this.skipId3Tag(input);
                }

                int frameCount = 0;
                try {
                    int frameSize;
                    do {
                        if(!input.peekFully(this.scratch.getData(), 0, 2, true)) {
                            break;
                        }
                        this.scratch.setPosition(0);
                        // ADTS sync word
                        if((this.scratch.readUnsignedShort() & 0xfff6) != 65520) {
                            // Lost sync discards the count, so no average is used.
                            frameCount = 0;
                            break;
                        }

                        // These bytes continue from header byte 2, so the 13-bit frame length
                        // starts at bit 14 of scratch.
                        if(!input.peekFully(this.scratch.getData(), 0, 4, true)) {
                            break;
                        }

                        this.scratchBits.setPosition(14);
                        frameSize = this.scratchBits.readBits(13);
                        if(frameSize <= 6) {
                            // Marked scanned before throwing so later reads do not rescan.
                            this.scanned = true;
                            throw ParserException.createForMalformedContainer("Malformed ADTS stream", null);
                        }

                        totalFrameSize += (long) frameSize;
                        if(++frameCount == 1000) {
                            break;
                        }
                        // Six header bytes are already peeked; the loop ends when the advance hits
                        // end of input.
                        frameSize -= 6;
                    } while(input.advancePeekPosition(frameSize, true));
                }
                catch(EOFException e) {
                }

                // A frame cut off by EOFException keeps the counts so far; rewinding lets the real
                // read start where it was.
                input.resetPeekPosition();
                if(frameCount > 0) {
                    // E.g. 1000 frames totalling 371000 bytes give 371.
                    this.averageFrameSize = (int) (totalFrameSize / frameCount);
                }
                else {
                    this.averageFrameSize = -1;
                }

                this.scanned = true;
            }
        }

        int bytesRead = input.read(this.readBuffer.getData(), 0, 2048);
        boolean endOfInput = bytesRead == C.RESULT_END_OF_INPUT;

        if(!this.seekMapSent) {
            boolean hasAverageFrameSize = constantBitrate && this.averageFrameSize > 0;
            // With an average available, the seek map waits until the reader reports a sample
            // duration other than C.TIME_UNSET, or until the input ends.
            if(!hasAverageFrameSize || this.reader.getSampleDurationUs() != C.TIME_UNSET || endOfInput) {
                long sampleDurationUs;
                if(hasAverageFrameSize && (sampleDurationUs = this.reader.getSampleDurationUs()) != C.TIME_UNSET) {
                    int frameSize = this.averageFrameSize;
                    // Bits per frame over frame duration: 371 bytes at 23219 µs gives
                    // 371·8·1000000/23219 = 127826 bit/s.
                    int bitrate = (int) (frameSize * 8 * 1000000L / sampleDurationUs);
                    this.extractorOutput.seekMap(new ChunkIndexSeekMap(bitrate, frameSize, length, this.firstFrameOffset));
                }
                else {
                    this.extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
                }

                this.seekMapSent = true;
            }
        }

        // End of input is reported only after a seek map was sent.
        if(endOfInput) {
            return RESULT_END_OF_INPUT;
        }

        this.readBuffer.setPosition(0);
        // The limit stops the reader at the bytes this read filled.
        this.readBuffer.setLimit(bytesRead);
        if(!this.timestampWritten) {
            this.reader.packetStarted(this.startPosition, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            this.timestampWritten = true;
        }

        this.reader.consume(this.readBuffer);
        return RESULT_CONTINUE;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        int searchPosition;
        // Each ADTS header must follow the previous frame's declared length; any break restarts
        // one byte further on, giving up after 8192 start offsets past the tags.
        int searchStart = searchPosition = this.skipId3Tag(input);
        int validFrames = 0;
        int totalSize = 0;
        do {
            ExtractorInput defaultInput = input;
            // Without allowEndOfInput, peeking past the end throws EOFException.
            defaultInput.peekFully(this.scratch.getData(), 0, 2, false);
            this.scratch.setPosition(0);
            if((this.scratch.readUnsignedShort() & 0xfff6) == 65520) {
                // With 100-byte frames the fourth header returns true (300 > 188); with 50-byte
                // frames it sees only 150, so the search goes on.
                if(++validFrames >= 4 && totalSize > 188) {
                    return true;
                }

                defaultInput.peekFully(this.scratch.getData(), 0, 4, false);
                this.scratchBits.setPosition(14);
                int frameSize = this.scratchBits.readBits(13);
                if(frameSize > 6) {
                    defaultInput.advancePeekPosition(frameSize - 6, false);
                    totalSize += frameSize;
                    // searchPosition is unchanged, so following a chain uses none of the 8192-byte
                    // budget.
                    continue;
                }

                // A length of 6 or less cannot hold a frame, so this restarts like a missing sync.
                searchPosition++;
                defaultInput.resetPeekPosition();
                defaultInput.advancePeekPosition(searchPosition, false);
            }
            else {
                searchPosition++;
                defaultInput.resetPeekPosition();
                defaultInput.advancePeekPosition(searchPosition, false);
            }

            validFrames = 0;
            totalSize = 0;
        } while(searchPosition - searchStart < 8192);

        return false;
    }

    @Override
    public final void release() {
    }
}
