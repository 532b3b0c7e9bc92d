/*
 * Demultiplexes an MPEG program stream. readHeader checks that the input opens with a pack header.
 * Each readSample call then consumes one pack header, system header, stray byte or PES packet, and
 * returns 0 to continue or -1 to stop. Until tracksFinished is set, stream ids claim at most one
 * audio track and one video track, each a TrackState that pairs a payload reader with the
 * timestamp adjuster all tracks share. For a track's packets, the PES header timestamps are parsed
 * and adjusted and the payload goes to that track's reader. setOutput must come before readSample,
 * and release clears the timestamp state of the adjuster and every track.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.Ac3Reader;

import com.google.android.exoplayer2.extractor.PositionHolder;

import android.util.SparseArray;

import java.io.IOException;

public final class ProgramStreamExtractor implements SampleExtractor {
    /**
     * Every TrackState created below gets this same instance, so all tracks' timestamps pass
     * through one adjuster.
     */
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0);
    /**
     * Holds start codes, lengths and whole PES packets. readSample swaps in a larger array when a
     * packet outgrows this one, so 4096 is only the starting size.
     */
    public final ByteBuffer2 packetBuffer = new ByteBuffer2(4096);
    /**
     * Keyed by the low byte of the start code, the stream id. Packets from ids without an entry
     * are skipped.
     */
    public final SparseArray<TrackState> tracks = new SparseArray<>();
    /**
     * Once set, no track is created for any stream id, including ids never seen before.
     */
    public boolean tracksFinished;
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    public SessionHandler output;

    @Override
    public final boolean readHeader(DefaultExtractorInput extractorInput) throws IOException, InterruptedException {
        // Fourteen bytes are required: the first four must form the value 442 (bytes 00 00 01 BA),
        // and the masked marker bits in bytes 4, 6, 8, 9 and 12 must match. Any mismatch returns
        // false without reading further.
        byte[] buffer = new byte[14];
        extractorInput.readFully(buffer, 0, 14, false);
        if (442 != (((buffer[0] & 0xFF) << 24) | ((buffer[1] & 0xFF) << 16) | ((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF))
                || (buffer[4] & 0xc4) != 0x44 || (buffer[6] & 0x04) != 0x04 || (buffer[8] & 0x04) != 0x04
                || (buffer[9] & 0x01) != 0x01 || (buffer[12] & 0x03) != 0x03)
            return false;

        // The low three bits of byte 13 give a count from 0 to 7, passed to ensureBytes. After
        // that, the next three bytes must be 00 00 01, which is the value 1.
        extractorInput.ensureBytes(buffer[13] & 0x07, false);
        extractorInput.readFully(buffer, 0, 3, false);
        return 1 == (((buffer[0] & 0xFF) << 16) | ((buffer[1] & 0xFF) << 8) | (buffer[2] & 0xFF));
    }

    @Override
    public final void release() {
        // Long.MIN_VALUE clears the adjuster's last timestamp. Clearing ptsInitialized makes each
        // track parse a DTS again on its next packet that has one.
        timestampAdjuster.lastPts = Long.MIN_VALUE;
        for (int i = 0; i < tracks.size(); i++) {
            TrackState trackState = tracks.valueAt(i);
            trackState.ptsInitialized = false;
            trackState.payloadReader.reset();
        }
    }

    @Override
    public final int readSample(DefaultExtractorInput extractorInput, PositionHolder seekPosition) throws IOException, InterruptedException {
        ByteBuffer2 scratch = packetBuffer;
        // Only this read allows end of input, so running out of data between packets returns -1.
        // Later reads in this method pass false.
        if (!extractorInput.readFully(scratch.data, 0, 4, true)) return -1;
        scratch.setPosition(0);
        int startCode = scratch.readInt();
        // 441 (00 00 01 B9) stops extraction even if more input follows.
        if (startCode == 441)
            return -1;
        else if (startCode == 442) {
            // Ten bytes follow this start code. The low three bits of the byte at index 9, plus
            // 14, give the number of bytes skipped next; for example, 0xF9 gives 1 + 14 = 15.
            extractorInput.readFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            scratch.skipBytes(9);
            extractorInput.skipFully((scratch.readUnsignedByte() & 0x07) + 14);
            return 0;
        } else if (startCode == 443) {
            extractorInput.readFully(scratch.data, 0, 2, false);
            scratch.setPosition(0);
            // The two bytes after the start code hold a length, and 6 is added to it; a length of
            // 12 skips 18 bytes.
            int headerSize = 6 + scratch.readUnsignedShort();
            extractorInput.skipFully(headerSize);
            return 0;
        } else if ((startCode & ~0xFF) >> 8 != 1) {
            // not a start code prefix: advance one byte and try again
            extractorInput.skipFully(1);
            return 0;
        } else {
            // The prefix 00 00 01 is already checked, so startCode lies between 0x100 and 0x1FF
            // and the masks below test only this id byte.
            int packetId = startCode & 0xFF;
            SparseArray<TrackState> tracks = this.tracks;
            TrackState trackState = tracks.get(packetId);
            BaseReader reader;

            // The first audio id seen, 189 or any of 192 to 223, takes the single audio slot, and
            // any of 224 to 239 takes the video slot. Once a slot is taken, other ids of that kind
            // never get a track.
            if (!tracksFinished) {
                if (trackState == null) {
                    reader = null;
                    if (!hasAudioTrack && packetId == 189) {
                        reader = new Ac3Reader(output.getItem(packetId), false);
                        hasAudioTrack = true;
                    } else if (!hasAudioTrack && (startCode & 224) == 192) {
                        reader = new AudioFrameReader(output.getItem(packetId));
                        hasAudioTrack = true;
                    } else if (!hasVideoTrack && (startCode & 240) == 224) {
                        reader = new VideoReader(output.getItem(packetId));
                        hasVideoTrack = true;
                    }

                    if (reader != null) {
                        trackState = new TrackState(reader, timestampAdjuster);
                        tracks.put(packetId, trackState);
                    }
                }

                // Discovery ends when both slots are filled or the input position passes 0x100000
                // (1,048,576) bytes. output.release() runs only once, because tracksFinished keeps
                // this block from running again.
                if ((hasAudioTrack && hasVideoTrack) || (extractorInput.position > 0x100000L)) {
                    tracksFinished = true;
                    output.release();
                }
            }
            extractorInput.readFully(scratch.data, 0, 2, false);
            scratch.setPosition(0);
            // The two-byte length plus 6 gives packetLength. Each read here overwrites the start
            // of scratch.data.
            int packetLength = 6 + scratch.readUnsignedShort();

            if (trackState == null) {
                // Packets from streams without a track are skipped whole.
                extractorInput.skipFully(packetLength);
                return 0;
            }

            if (scratch.bytesLeft() < packetLength) {
                // The buffer only grows. A packet up to bytesLeft() reuses the current array, and
                // a larger one gets a new array of exactly packetLength bytes.
                scratch.reset(packetLength, new byte[packetLength]);
            }
            extractorInput.readFullyOptional(scratch.data, 0, packetLength, false);
            // Parsing starts at offset 6 and is bounded by packetLength, so the header fields
            // below come from the bytes after that offset.
            scratch.setPosition(6);
            scratch.setLimit(packetLength);
            reader = trackState.payloadReader;
            ParsableBitArray pesScratch = trackState.pesScratch;
            // Three bytes are copied: after 8 skipped bits come the PTS flag, the DTS flag, 6 more
            // skipped bits and then the 8-bit header data length.
            scratch.readBytes(0, pesScratch.data, 3);
            pesScratch.setPosition(0);
            pesScratch.skipBits(8);
            trackState.hasPts = pesScratch.readBit();
            trackState.hasDts = pesScratch.readBit();
            pesScratch.skipBits(6);
            int dataLength = pesScratch.readBits(8);
            // Header bytes beyond the 64-byte pesScratch are skipped. A header length of 10 copies
            // 10 bytes, and one of 200 copies 64 and skips 136; either way scratch ends at the
            // payload.
            int headerBytes = Math.min(dataLength, pesScratch.data.length);
            scratch.readBytes(0, pesScratch.data, headerBytes);
            scratch.skipBytes(dataLength - headerBytes);
            pesScratch.setPosition(0);
            TimestampAdjuster timestampAdjuster = trackState.timestampAdjuster;
            // pts is reset for every packet, so a packet without a PTS passes 0 to the reader's
            // seek.
            trackState.pts = 0L;
            if (trackState.hasPts) {
                // each timestamp is read as 3 + 15 + 15 bits, every group followed by one skipped bit
                pesScratch.skipBits(4);
                // The three groups fill bits 32 to 30, 29 to 15 and 14 to 0 of a 33-bit value. For
                // example, groups 1, 0 and 5 give (1 << 30) | 5 = 1073741829.
                long pts = (long) pesScratch.readBits(3) << 30;
                pesScratch.skipBits(1);
                pts |= (long) pesScratch.readBits(15) << 15;
                pesScratch.skipBits(1);
                pts |= pesScratch.readBits(15);
                pesScratch.skipBits(1);
                // DTS is parsed only for a track's first PTS-carrying packet with the DTS flag
                // set, counted from creation or release. Its adjusted value is discarded, and
                // ptsInitialized keeps this block from running again for that track.
                if (!trackState.ptsInitialized && trackState.hasDts) {
                    pesScratch.skipBits(4);
                    long dts = (long) pesScratch.readBits(3) << 30;
                    pesScratch.skipBits(1);
                    dts |= (long) pesScratch.readBits(15) << 15;
                    pesScratch.skipBits(1);
                    dts |= (long) pesScratch.readBits(15);
                    pesScratch.skipBits(1);
                    timestampAdjuster.adjustTimestamp(dts); // adjusts the timestamp
                    trackState.ptsInitialized = true;
                }
                trackState.pts = timestampAdjuster.adjustTimestamp(pts);
            }
            // Each payload goes through seek, process and flush in that order, using the adjusted
            // PTS or 0.
            reader.seek(trackState.pts, true);
            reader.process(scratch);
            reader.flush();
            scratch.setLimit(scratch.bytesLeft());
            return 0;
        }
    }

    @Override
    public final void setOutput(SessionHandler output) {
        this.output = output;
        // readSample calls output.getItem and output.release, so this must run before the first
        // readSample.
        output.setListener(TimeSource.NONE);
    }

    /**
     * Per-stream state: pesScratch holds at most 64 header bytes. hasPts, hasDts and pts are
     * rewritten for every packet, while ptsInitialized lasts until release.
     */
    public static final class TrackState {
        public final BaseReader payloadReader;
        public final ParsableBitArray pesScratch;
        public final TimestampAdjuster timestampAdjuster;
        public boolean ptsInitialized;
        public boolean hasPts;
        public long pts;
        public boolean hasDts;

        public TrackState(BaseReader payloadReader, TimestampAdjuster timestampAdjuster) {
            this.payloadReader = payloadReader;
            this.timestampAdjuster = timestampAdjuster;
            pesScratch = new ParsableBitArray(new byte[64], 64);
        }
    }
}
