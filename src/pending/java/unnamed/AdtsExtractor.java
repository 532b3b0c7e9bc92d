/*
 * Extracts AAC audio from raw ADTS streams. sniff skips leading ID3 tags, then accepts the stream
 * only after finding consecutive ADTS frames. init must run before read: it creates the track
 * through AdtsReader and closes the output. read passes up to 2048 bytes per call to the reader;
 * before the first packet after a seek, it sets the reader's time to the seek time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.AdtsReader;

import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;
import java.util.List;

public final class AdtsExtractor implements Extractor {
    public boolean firstSampleWritten;
    /**
     * The offset just past any ID3 tags, recorded by the first sniff; it stays -1 until then.
     */
    public long firstFramePosition = -1;
    public boolean outputCreated;
    public ChannelHost output;
    public final AdtsReader reader;
    /**
     * The time from the last seek, handed to the reader before the next packet is consumed.
     */
    public long timestampOffset;
    public final ParsableByteArray3 id3Buffer;
    public final ParsableByteArray3 packetBuffer;
    /**
     * Reads bits from id3Buffer's own array, so sniff can parse ADTS header fields from the bytes
     * it has just peeked.
     */
    public final BitBuffer2 adtsBits;

    public AdtsExtractor() {
        reader = new AdtsReader(null, 0, "audio/mp4a-latm", true);
        packetBuffer = new ParsableByteArray3(2048);
        id3Buffer = new ParsableByteArray3(10);
        byte[] id3Sync = id3Buffer.data;
        adtsBits = new BitBuffer2(id3Sync, id3Sync.length);
    }

    @Override
    public boolean sniff(BinaryStreamIo input) throws IOException {
        int offset = 0;
        while (true) {
            ParsableByteArray3 id3 = id3Buffer;
            byte[] id3Data = id3.data;
            ((BufferedExtractorInput) input).peekFully(id3Data, 0, 10, false);
            id3.setPosition(0);
            // Each pass peeks a 10-byte header; a value matching "ID3" means another tag follows.
            int tag = id3.readUnsignedInt24();
            // 4801587 is "ID3" read as a 24-bit big-endian value
            if (tag != 4801587) {
                break;
            }
            id3.skipBytes(3);
            // The tag size excludes the 10-byte header, so a 1000-byte tag moves offset on by
            // 1010.
            int paddedSize = id3.readSynchsafeInt();
            offset += 10 + paddedSize;
            ((BufferedExtractorInput) input).advanceBuffered(paddedSize, false);
        }
        ((BufferedExtractorInput) input).bufferPosition = 0;
        ((BufferedExtractorInput) input).advanceBuffered(offset, false);
        // Only the first sniff records the offset after the ID3 tags.
        if (firstFramePosition == -1) {
            firstFramePosition = offset;
        }
        int validFramesCount = 0;
        int validFramesSize = 0;
        int startOffset = offset;
        do {
            ParsableByteArray3 id3 = id3Buffer;
            ((BufferedExtractorInput) input).peekFully(id3.data, 0, 2, false);
            id3.setPosition(0);
            // ADTS sync word
            if ((id3.readUnsignedShort() & 0xfff6) == 65520) {
                // Success needs four frames in a row totalling over 188 bytes. The count is
                // checked before the current frame's length is added, so the fourth sync word
                // decides the result.
                if (++validFramesCount >= 4 && validFramesSize > 188) {
                    return true;
                }
                ((BufferedExtractorInput) input).peekFully(id3.data, 0, 4, false);
                BitBuffer2 bits = adtsBits;
                bits.seekBits(14);
                // The frame length is the 13 bits starting at bit 14. Six header bytes are already
                // peeked, so only the rest of the frame is skipped to reach the next header; a
                // length of 6 or less counts as a failed match.
                int totalLength = bits.readBits(13);
                if (totalLength > 6) {
                    ((BufferedExtractorInput) input).advanceBuffered(totalLength - 6, false);
                    validFramesSize += totalLength;
                    continue;
                }
                // After a failed match, the scan restarts one byte later from the post-ID3 offset,
                // and both counters are cleared below.
                startOffset++;
                ((BufferedExtractorInput) input).bufferPosition = 0;
                ((BufferedExtractorInput) input).advanceBuffered(startOffset, false);
            } else {
                startOffset++;
                ((BufferedExtractorInput) input).bufferPosition = 0;
                ((BufferedExtractorInput) input).advanceBuffered(startOffset, false);
            }
            validFramesCount = 0;
            validFramesSize = 0;
        } while (startOffset - offset < 8192);
        return false;
    }

    @Override
    public void init(ChannelHost output) {
        this.output = output;
        TrackIdGenerator extractorOutput = new TrackIdGenerator(Integer.MIN_VALUE, 0, 1);
        reader.createTracks(output, extractorOutput);
        output.close();
    }

    @Override
    public void seek(long position, long timeUs) {
        firstSampleWritten = false;
        reader.seek();
        timestampOffset = timeUs;
    }

    @Override
    public int read(BinaryStreamIo input, Timestamp2 seekPoint) throws IOException {
        // Fails if init has not supplied an output.
        SharedUtils.checkNotNull(output);
        ParsableByteArray3 packetBuffer = this.packetBuffer;
        int bytesRead = input.readAt(0, packetBuffer.data, 2048);
        if (!outputCreated) {
            // An unseekable seek map is reported once, on the first read, even if that read
            // reaches the end of input.
            output.addListener(new UnseekableSeekMap(-9223372036854775807L, 0L));
            outputCreated = true;
        }
        // Returns -1 at the end of input; 0 tells the caller to call read again.
        if (bytesRead == -1) {
            return -1;
        }
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);
        if (!firstSampleWritten) {
            reader.timeUs = timestampOffset;
            firstSampleWritten = true;
        }
        reader.consume(packetBuffer);
        return 0;
    }

    @Override
    public List getSniffFailureDetails() {
        return i89.e;
    }
}
