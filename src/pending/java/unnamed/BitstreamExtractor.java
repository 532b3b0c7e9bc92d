/*
 * Extracts audio from an Ogg container for ExoPlayer. The first page is sniffed to pick a FLAC,
 * Vorbis or Opus reader, and that reader holds the stream state: page reader, parse state, seeker
 * and granule counters. read drives the reader as a state machine, first parsing header packets
 * and reporting the format once, then sending a seek map and writing each audio packet as a
 * sample. init must come before read, and seek either restarts the reader or sets a target granule
 * to skip to.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class BitstreamExtractor implements Extractor {

    public ChannelHost output;
    public BitrateInfo delegate;
    /**
     * Set by the first read once output and track are wired into the delegate, so that setup runs
     * once.
     */
    public boolean initialized;

    /**
     * Picks the reader from the first page. The page must begin the stream (flag 0x02), and at
     * most 8 body bytes are checked against the FLAC, Vorbis and Opus signatures in that order.
     * Returns false and leaves delegate unchanged when none match.
     */
    public final boolean detectType(BinaryStreamIo input) throws IOException {
        OggPageHeader header = new OggPageHeader();
        if (header.populate(input, true) && (header.flags & 0x02) == 0x02) {
            // flac
            int length = Math.min(header.bodySize, 8);
            ParsableByteArray scratch = new ParsableByteArray(length);
            input.writeAt(0, scratch.data, length);
            scratch.setPosition(0);
            if (scratch.bytesLeft() >= 0x05 && scratch.readUnsignedByte() == 0x7F && scratch.readUnsignedInt() == 0x464C4143L) {
                delegate = new FlacOggReader();
                return true;
            }
            // vorbis
            scratch.setPosition(0);
            try {
                if (VorbisUtil.verifyVorbisHeader(0x01, scratch, true)) {
                    delegate = new VorbisReader();
                    return true;
                }
            } catch (ParserException ignore) {
            }
            // opus
            scratch.setPosition(0);
            if (OpusReader.matchesPattern(scratch, OpusReader.PATTERN)) {
                delegate = new OpusReader();
                return true;
            }
        }
        return false;
    }

    @Override
    public final List getSupportedFormats() {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        return ArrayFrozenList.EMPTY;
    }

    @Override
    public final int read(BinaryStreamIo input, Timestamp2 positionHolder) throws IOException {
        SharedUtils.checkNotNull(output);

        // Detection happens once. resetPeekPosition rewinds the peeking done by detectType so page
        // reading starts from the beginning.
        if (delegate == null) {
            if (!detectType(input)) throw ParserException.createForCause(null, "Failed to determine bitstream type");
            input.resetPeekPosition();
        }

        // One-time wiring: creates track 0 of type 1, calls output.close, gives the delegate its
        // output and track, then resets it.
        if (!initialized) {
            TrackOutput trackOutput = output.createChannel(0, 1);
            output.close();
            BitrateInfo od = delegate;
            od.output = output;
            od.trackOutput = trackOutput;
            od.reset(true);
            initialized = true;
        }

        OggPacketReader pageReader = delegate.pageReader;
        SharedUtils.checkNotNull(delegate.trackOutput);
        int sdkInt = Util.SDK_INT;

        // Returns 0 to continue, 1 when positionHolder holds a byte position to seek to, and -1 at
        // end of input. State 0 reads headers, 1 skips to packetStart, 2 reads audio and 3 is
        // finished.
        switch (delegate.state) {
            case 0: {
                ParsableByteArray packet;
                // Consumes header pages until readHeaderPage returns false. packetStart moves past
                // each header page, and pendingBytes records how far the last page read runs past
                // packetStart.
                while (true) {
                    boolean readResult = pageReader.readPage(input);
                    packet = pageReader.packet;

                    if (!readResult) {
                        delegate.state = 3;
                        return -1;
                    }

                    long position = input.getPosition();
                    long packetStart = delegate.packetStart;
                    delegate.pendingBytes = position - packetStart;
                    if (!delegate.readHeaderPage(packet, packetStart, delegate.headerPair)) break;
                    delegate.packetStart = input.getPosition();
                }

                Format2 format = (Format2) delegate.headerPair.first;
                delegate.sampleRate = format.sampleRate;

                if (!delegate.formatReported) {
                    delegate.trackOutput.format(format);
                    delegate.formatReported = true;
                }

                SeekPointFinder seeker = (SeekPointFinder) delegate.headerPair.second;
                // The seeker is the one built from the headers if there is one. Otherwise it is
                // NetworkUtils2(20) when the input length is unknown (-1), or an OggPageReader
                // spanning packetStart to the end, using the current page's size and granule
                // position.
                if (seeker != null) {
                    delegate.seeker = seeker;
                } else if (input.getLength() == -1L) {
                    delegate.seeker = new NetworkUtils2(20);
                } else {
                    OggPageHeader header = pageReader.header;

                    boolean resetOnGranulePosition = (header.flags & 4) != 0;
                    delegate.seeker = new OggPageReader(delegate, delegate.packetStart, input.getLength(),
                            header.headerSize + header.bodySize, header.granulePosition, resetOnGranulePosition);
                }

                delegate.state = 2;

                {
                    byte[] data = packet.data;
                    // Reallocates the packet buffer whenever its length is not exactly 255 × 255 =
                    // 65025 bytes, to max(65025, limit), keeping the bytes up to limit.
                    if (data.length != ((1 << 8) - 1) * 255) {
                        byte[] input2 = packet.data;
                        data = Arrays.copyOf(input2, Math.max(((1 << 8) - 1) * 255, packet.limit));
                        packet.replaceData(packet.limit, data);
                    }
                }
                return 0;
            }
            case 1: {
                input.advancePeekPosition((int) delegate.packetStart);
                delegate.state = 2;
                return 0;
            }
            case 2: {
                // A result of 0 or more means seek the input to that byte. A result below -1
                // encodes a granule as -(g + 2), so -5 seeks the reader to granule 3. A result of
                // -1 means neither.
                long seekPosition = delegate.seeker.readSeekPosition(input);
                if (seekPosition >= 0L) {
                    positionHolder.position = seekPosition;
                    return 1;
                }

                if (seekPosition < -1L) {
                    delegate.seekTo(-(seekPosition + 2L));
                }

                // The seek map goes to the output only once per stream.
                if (!delegate.seekMapSent) {
                    SeekMap3 seekMap = delegate.seeker.createSeekMap();
                    SharedUtils.checkNotNull(seekMap);
                    delegate.output.addListener(seekMap);
                    TrackOutput trackOutput = delegate.trackOutput;
                    seekMap.finish();
                    trackOutput.getClass();
                    delegate.seekMapSent = true;
                }

                // A positive pendingBytes means a page left over from header reading is already in
                // packet, so that page is used instead of reading another.
                if (delegate.pendingBytes <= 0L) {
                    boolean pageRead = pageReader.readPage(input);
                    if (!pageRead) {
                        delegate.state = 3;
                        return -1;
                    }
                }
                delegate.pendingBytes = 0L;
                ParsableByteArray packet = pageReader.packet;
                long granulesInPacket = delegate.sampleDuration(packet);
                // Packets before targetGranule are dropped while granules still advance. Once one
                // reaches it, targetGranule becomes -1 and every later packet with a non-negative
                // duration passes. Time is granules × 1,000,000 / sampleRate, so 96000 granules at
                // 48000 Hz give 2,000,000 µs.
                if (granulesInPacket >= 0L && delegate.granules + granulesInPacket >= delegate.targetGranule) {
                    long timeUs = delegate.granules * 1000000L / delegate.sampleRate;
                    delegate.trackOutput.sampleData(packet.limit, packet);
                    delegate.trackOutput.sampleMetadata(timeUs, 1, packet.limit, 0, null);
                    delegate.targetGranule = -1L;
                }
                delegate.granules += granulesInPacket;
                return 0;
            }
            default:
                return -1;
        }
    }

    @Override
    public final boolean sniff(BinaryStreamIo input) throws IOException {
        // A ParserException while sniffing counts as not this format, while an IOException still
        // propagates.
        try {
            return detectType(input);
        } catch (ParserException ignore) {
        }
        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // There is nothing to reset before a stream type is known.
        if (delegate != null) {
            OggPacketReader pageReader = delegate.pageReader;

            OggPageHeader header = pageReader.header;
            header.flags = 0;
            header.granulePosition = 0;
            header.pageSequenceNumber = 0;
            header.headerSize = 0;
            header.bodySize = 0;

            {
                ParsableByteArray packet = pageReader.packet;
                packet.setLimit(0);
            }
            pageReader.currentPage = -1;
            pageReader.headerPending = false;

            // A seek to position 0 resets the delegate, passing true only while no seek map has
            // been sent. Any other position sets targetGranule = sampleRate × timeUs / 1,000,000
            // (48000 Hz and 2 s give 96000) and returns to state 2, unless headers are still being
            // read in state 0.
            if (position == 0L) {
                delegate.reset(!delegate.seekMapSent);
            } else if (delegate.state != 0) {
                delegate.targetGranule = delegate.sampleRate * timeUs / 1000000L;
                OggSeeker oggSeeker2 = delegate.seeker;
                int sdkInt = Util.SDK_INT;
                oggSeeker2.startSeek(delegate.targetGranule);
                delegate.state = 2;
            }
        }
    }

    @Override
    public final void init(ChannelHost output) {
        this.output = output;
    }
}
