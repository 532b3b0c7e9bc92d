/*
 * Demultiplexes an MPEG transport stream. readHeader aligns the input on the 71 sync byte; after
 * that, each readSample call handles one 188-byte packet, checks its continuity counter and hands
 * its payload to the TsPayloadReader registered for its PID. Readers come from the stream itself:
 * the PatReader on PID 0 registers a PmtReader for each program map PID, and each PmtReader
 * registers a PesReader wrapping a format-specific reader for each recognized elementary stream.
 * payloadReaders, trackPids, continuityCounters, nextTrackId and id3Reader are shared state, and
 * release returns them to the PAT-only start. setOutput must run before a PMT is parsed, because
 * PmtReader pulls outputs from the stored SessionHandler.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.Ac3Reader;

import com.google.android.exoplayer2.extractor.ts.Id3Reader;

import com.google.android.exoplayer2.extractor.ts.AdtsReader;

import com.google.android.exoplayer2.extractor.PositionHolder;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;

public final class TsExtractor2 implements SampleExtractor {

    /**
     * Compared with the value read from a registration descriptor (tag 5) inside a stream-type-6
     * PMT entry; a match retypes the stream as 129, 135 or 36.
     */
    public static final long AC3_DESCRIPTOR;
    public static final long EAC3_DESCRIPTOR;
    public static final long HEVC_DESCRIPTOR;
    static {
        AC3_DESCRIPTOR = TsUtil.tagFromString("");
        EAC3_DESCRIPTOR = TsUtil.tagFromString("");
        HEVC_DESCRIPTOR = TsUtil.tagFromString("HEVC");
    }
    /**
     * Refilled and compacted by readSample; position marks the next unread byte and limit marks
     * the end of valid data.
     */
    public final ByteBuffer2 packetBuffer;
    /**
     * Receives the three header bytes that follow the sync byte of each packet.
     */
    public final ParsableBitArray headerScratch;
    /**
     * Keyed by PID. It starts with only the PatReader at PID 0 and grows as PAT and PMT sections
     * are parsed.
     */
    public final SparseArray<TsPayloadReader> payloadReaders;
    public final TimestampAdjuster timestampAdjuster;
    /**
     * Bit flags: 1 and 8 are passed to AvcReader, 2 drops stream type 15 and 4 drops type 27. Flag
     * 16 keys tracks by stream type, skips continuity checks and shares one Id3Reader.
     */
    public final int mode;
    public Id3Reader id3Reader;
    public SessionHandler extractorOutput;

    /**
     * Output ids for extra tracks start at 8192, one past the largest 13-bit PID (8191), so they
     * cannot clash with PID-keyed tracks.
     */
    public int nextTrackId;
    /**
     * Set after the first complete PMT; under flag 16 it stops later PMTs from calling
     * output.release again.
     */
    public boolean tracksEnded;
    /**
     * Track keys (the PID, or the stream type under flag 16) that already have a reader, so
     * repeated PMTs do not add duplicates.
     */
    public final SparseBooleanArray trackPids;
    public static final int NO_FLAGS = 0;
    public final SparseIntArray continuityCounters;

    /**
     * consume receives the packet buffer limited to the current packet plus its unit-start flag;
     * readSample calls reset when it detects a continuity break.
     */
    public abstract static class TsPayloadReader {

        public abstract void consume(ByteBuffer2 data, boolean pusi, SessionHandler output);

        public abstract void reset();
    }

    /**
     * Reassembles PES packets for one elementary stream as a state machine. State 0 discards bytes
     * until a unit start, 1 reads the 9-byte PES header, 2 reads the optional header fields and 3
     * forwards payload to payloadReader. bytesRead counts progress within the current state and is
     * zeroed on every transition.
     */
    public static final class PesReader extends TsPayloadReader {

        public final BaseReader payloadReader;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableBitArray pesScratch;
        public int state;
        public int bytesRead;
        public boolean hasPts;
        public boolean hasDts;
        public boolean ptsSeen;
        /**
         * Length of the optional header fields after the 9 fixed bytes, taken from the last byte
         * of that header.
         */
        public int payloadSize;
        /**
         * Payload bytes left in the current PES packet. It is -1 when the length field was 0, in
         * which case the end is only known from the next unit start.
         */
        public int remaining;
        public boolean hasExtension;
        /**
         * Adjusted PTS for the packet being started, or -1 when the packet carries none.
         */
        public long timeUs;

        public PesReader(BaseReader payloadReader, TimestampAdjuster timestampAdjuster) {
            this.payloadReader = payloadReader;
            this.timestampAdjuster = timestampAdjuster;
            this.pesScratch = new ParsableBitArray(new byte[10], 10);
            this.state = 0;
        }

        @Override
        public final void consume(ByteBuffer2 data, boolean pusi, SessionHandler output) {
            BaseReader payloadReader = this.payloadReader;
            // A unit start ends any PES packet in progress. A payload under way is finished, with
            // a warning if a known length was not reached, and a half-read optional header is
            // abandoned.
            if (pusi) {
                int state = this.state;
                if (state != 2) {
                    if (state == 3) {
                        if (this.remaining != -1) {
                            Log.w("TsExtractor", "Unexpected start indicator: expected " + this.remaining + " more bytes");
                        }
                        payloadReader.packetFinished();
                    }
                } else {
                    Log.w("TsExtractor", "Unexpected start indicator reading extended header");
                }
                this.state = 1;
                this.bytesRead = 0;
            }
            while (data.bytesLeft() > 0) {
                int state = this.state;
                if (state != 0) {
                    ParsableBitArray pesScratch = this.pesScratch;
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                int bytesLeft = data.bytesLeft();
                                int remaining = this.remaining;
                                int excess;
                                // A known length caps what the payload reader sees: with remaining
                                // 100 and 184 bytes left, excess is 84 and the limit moves to
                                // position+100.
                                if (remaining == -1) {
                                    excess = 0;
                                } else {
                                    excess = bytesLeft - remaining;
                                }
                                if (excess > 0) {
                                    bytesLeft -= excess;
                                    data.setLimit(data.position + bytesLeft);
                                }
                                payloadReader.consume(data);
                                int previousRemaining = this.remaining;
                                // Once a known length is used up, the packet is finished at once
                                // instead of waiting for the next unit start.
                                if (previousRemaining != -1 && (this.remaining = previousRemaining - bytesLeft) == 0) {
                                    payloadReader.packetFinished();
                                    this.state = 1;
                                    this.bytesRead = 0;
                                }
                            }
                        } else {
                            // The two reads share bytesRead: the first copies up to 10 bytes into
                            // pesScratch, and the second skips the rest up to payloadSize. With
                            // payloadSize 14, 10 bytes are kept and 4 are skipped; with 5, the
                            // second call finds bytesRead already at 5 and returns true.
                            int min = Math.min(10, this.payloadSize);
                            if (this.readToBuffer(data, pesScratch.data, min) && this.readToBuffer(data, null, this.payloadSize)) {
                                pesScratch.setPosition(0);
                                this.timeUs = -1L;
                                if (this.hasPts) {
                                    pesScratch.skipBits(4);
                                    // The 33-bit PTS is rebuilt from pieces of 3, 15 and 15 bits
                                    // separated by marker bits, shifted to bits 30, 15 and 0.
                                    long ptsHigh = (long) pesScratch.readBits(3) << 30;
                                    pesScratch.skipBits(1);
                                    int ptsMiddle = pesScratch.readBits(15) << 15;
                                    pesScratch.skipBits(1);
                                    long pts = ptsMiddle | ptsHigh | pesScratch.readBits(15);
                                    pesScratch.skipBits(1);
                                    boolean ptsSeen = this.ptsSeen;
                                    TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
                                    // Only the first DTS after a reset is parsed; it goes to the
                                    // adjuster ahead of the PTS, and its result is discarded.
                                    if (!ptsSeen && this.hasDts) {
                                        pesScratch.skipBits(4);
                                        long dtsHigh = (long) pesScratch.readBits(3) << 30;
                                        pesScratch.skipBits(1);
                                        int dtsMiddle = pesScratch.readBits(15) << 15;
                                        pesScratch.skipBits(1);
                                        long dts = dtsHigh | dtsMiddle | pesScratch.readBits(15);
                                        pesScratch.skipBits(1);
                                        timestampAdjuster.adjustTimestamp(dts);
                                        this.ptsSeen = true;
                                    }
                                    this.timeUs = timestampAdjuster.adjustTimestamp(pts);
                                }
                                payloadReader.startPacket(this.timeUs, this.hasExtension);
                                this.state = 3;
                                this.bytesRead = 0;
                            }
                        }
                    } else if (this.readToBuffer(data, pesScratch.data, 9)) {
                        pesScratch.setPosition(0);
                        int startCodePrefix = pesScratch.readBits(24);
                        int nextState;
                        // A start code prefix other than 1 drops to state 0, which discards data
                        // until the next unit start.
                        if (startCodePrefix != 1) {
                            Log.w("TsExtractor", "Unexpected start code prefix: " + startCodePrefix);
                            this.remaining = -1;
                            nextState = 0;
                        } else {
                            pesScratch.skipBits(8);
                            int packetLength = pesScratch.readBits(16);
                            // The sixth bit of the byte after the length goes to hasExtension; the
                            // top two bits of the following byte give hasPts and hasDts.
                            pesScratch.skipBits(5);
                            this.hasExtension = pesScratch.readBit();
                            pesScratch.skipBits(2);
                            this.hasPts = pesScratch.readBit();
                            this.hasDts = pesScratch.readBit();
                            pesScratch.skipBits(6);
                            int headerLength = this.payloadSize = pesScratch.readBits(8);
                            // packetLength counts the bytes after the length field, so the 3
                            // flag-and-length bytes and the optional header are subtracted: 200
                            // with headerLength 5 leaves 192 payload bytes. A length of 0 means
                            // unbounded and is stored as -1.
                            if (packetLength == 0) {
                                this.remaining = -1;
                            } else {
                                packetLength -= 3;
                                this.remaining = packetLength - headerLength;
                            }
                            nextState = 2;
                        }
                        this.state = nextState;
                        this.bytesRead = 0;
                    }
                } else {
                    data.skipBytes(data.bytesLeft());
                }
            }
        }

        @Override
        public final void reset() {
            this.state = 0;
            this.bytesRead = 0;
            this.ptsSeen = false;
            this.payloadReader.reset();
        }

        /**
         * Copies into target, or skips when target is null, only as many bytes as are needed to
         * bring bytesRead up to targetLength. It returns true once that count is reached,
         * including when it already was.
         */
        public final boolean readToBuffer(ByteBuffer2 data, byte[] target, int targetLength) {
            int min = Math.min(data.bytesLeft(), targetLength - this.bytesRead);
            if (min <= 0) {
                return true;
            } else if (target == null) {
                data.skipBytes(min);
            } else {
                data.copyTo(this.bytesRead, target, min);
            }

            this.bytesRead += min;
            return this.bytesRead == targetLength;
        }
    }

    /**
     * Collects one program map section for the PMT PID it was created for, possibly across several
     * packets. It checks the section's CRC and then creates a PesReader for each supported
     * elementary stream.
     */
    public final class PmtReader extends TsPayloadReader {

        public final ParsableBitArray sectionHeader;
        public final ByteBuffer2 sectionData;
        public final int pid;
        public int bytesRead;
        public int crc;
        public int sectionLength;

        public PmtReader(int pid) {
            this.sectionHeader = new ParsableBitArray(new byte[5], 5);
            this.sectionData = new ByteBuffer2();
            this.pid = pid;
        }

        @Override
        public final void reset() {
        }

        @Override
        public final void consume(ByteBuffer2 data, boolean pusi, SessionHandler output) {
            TsExtractor2 extractor = TsExtractor2.this;
            SparseBooleanArray trackPids = extractor.trackPids;
            SparseArray<TsPayloadReader> payloadReaders = extractor.payloadReaders;
            int flags = extractor.mode;
            ByteBuffer2 sectionData = this.sectionData;
            ParsableBitArray sectionHeader = this.sectionHeader;
            // On a unit start the pointer field byte is skipped, and the 12-bit section length is
            // read after 12 bits of table id and flags. The CRC is seeded over those 3 bytes, and
            // sectionData is reallocated only when it is too small.
            if (pusi) {
                data.skipBytes(data.readUnsignedByte());
                data.readBytesInto(sectionHeader, 3);
                sectionHeader.skipBits(12);
                this.sectionLength = sectionHeader.readBits(12);
                this.bytesRead = 0;
                this.crc = TsUtil.calculateCrc(3, sectionHeader.data, -1);
                int sectionLength = this.sectionLength;
                sectionData.setData(sectionLength, sectionData.capacity() < sectionLength ? new byte[sectionLength] : sectionData.data);
            }
            int min = Math.min(data.bytesLeft(), this.sectionLength - this.bytesRead);
            data.copyTo(this.bytesRead, sectionData.data, min);
            int bytesRead = this.bytesRead += min;
            int sectionLength = this.sectionLength;
            // Parsing runs only once the whole section has arrived and the CRC over it, including
            // its trailing CRC bytes, comes out 0.
            if (bytesRead < sectionLength || TsUtil.calculateCrc(sectionLength, sectionData.data, this.crc) != 0) {
                return;
            }
            // Skips the 7 fixed bytes before the program info length, then reads that 12-bit
            // length.
            sectionData.skipBytes(7);
            sectionData.readBytesInto(sectionHeader, 2);
            sectionHeader.skipBits(4);
            int programInfoLength = sectionHeader.readBits(12);
            sectionData.skipBytes(programInfoLength);
            // Under flag 16, one Id3Reader on output item 21 is created once and shared for the
            // whole stream.
            if ((flags & 16) != 0 && extractor.id3Reader == null) {
                extractor.id3Reader = new Id3Reader(output.getItem(21));
            }
            // The 9 bytes already consumed and the 4-byte CRC are excluded, leaving the stream
            // entries: sectionLength 36 with no program info gives 23 bytes.
            int remainingLength = this.sectionLength - 9 - programInfoLength - 4;
            while (remainingLength > 0) {
                sectionData.readBytesInto(sectionHeader, 5);
                int streamType = sectionHeader.readBits(8);
                sectionHeader.skipBits(3);
                int elementaryPid = sectionHeader.readBits(13);
                sectionHeader.skipBits(4);
                int esInfoLength = sectionHeader.readBits(12);
                // Stream type 6 is resolved from descriptors. Tags 106, 122 and 123 give 129, 135
                // and 138. A registration descriptor (tag 5) is matched against the static format
                // identifiers and ends the scan. Otherwise the type stays -1 and gets no reader.
                if (streamType == 6) {
                    int descriptorsEnd = sectionData.position + esInfoLength;
                    streamType = -1;
                    while (sectionData.position < descriptorsEnd) {
                        int descriptorTag = sectionData.readUnsignedByte();
                        int descriptorLength = sectionData.readUnsignedByte();
                        if (descriptorTag != 5) {
                            if (descriptorTag == 106) {
                                streamType = 129;
                            } else if (descriptorTag == 122) {
                                streamType = 135;
                            } else if (descriptorTag == 123) {
                                streamType = 138;
                            }
                            sectionData.skipBytes(descriptorLength);
                            continue;
                        }
                        long formatIdentifier = sectionData.readLong();
                        if (formatIdentifier == TsExtractor2.AC3_DESCRIPTOR) {
                            streamType = 129;
                        } else if (formatIdentifier == TsExtractor2.EAC3_DESCRIPTOR) {
                            streamType = 135;
                        } else if (formatIdentifier == TsExtractor2.HEVC_DESCRIPTOR) {
                            streamType = 36;
                        }
                        break;
                    }
                    // Jumps to the end of the descriptors whether or not the scan stopped early.
                    sectionData.setPosition(descriptorsEnd);
                } else {
                    sectionData.skipBytes(esInfoLength);
                }
                // Each entry takes 5 header bytes plus its descriptors.
                esInfoLength += 5;
                remainingLength -= esInfoLength;
                int trackKey;
                // Under flag 16 tracks are keyed by stream type, so there is one reader per type
                // across programs; otherwise they are keyed by PID.
                if ((flags & 16) != 0) {
                    trackKey = streamType;
                } else {
                    trackKey = elementaryPid;
                }
                if (trackPids.get(trackKey)) {
                    continue;
                }
                BaseReader elementaryStreamReader;
                switch (streamType) {
                    case 2: {
                        elementaryStreamReader = new VideoReader(output.getItem(trackKey));
                        break;
                    }
                    case 3:
                    case 4: {
                        elementaryStreamReader = new AudioFrameReader(output.getItem(trackKey));
                        break;
                    }
                    case 15: {
                        elementaryStreamReader = (flags & 2) != 0 ? null : new AdtsReader(output.getItem(trackKey), new Utils(2));
                        break;
                    }
                    case 21: {
                        // Without flag 16, each type-21 stream gets its own Id3Reader on a fresh
                        // id from nextTrackId.
                        elementaryStreamReader = (flags & 16) != 0 ? extractor.id3Reader : new Id3Reader(output.getItem(extractor.nextTrackId++));
                        break;
                    }
                    case 27: {
                        // AvcReader and HevcReader get a ModuleInfo2 on a second output whose id
                        // is drawn from nextTrackId.
                        elementaryStreamReader = (flags & 4) != 0 ? null : new AvcReader(output.getItem(trackKey), new ModuleInfo2(output.getItem(extractor.nextTrackId++)), (flags & 1) != 0, (flags & 8) != 0);
                        break;
                    }
                    case 36: {
                        elementaryStreamReader = new HevcReader(output.getItem(trackKey), new ModuleInfo2(output.getItem(extractor.nextTrackId++)));
                        break;
                    }
                    case 129: {
                        elementaryStreamReader = new Ac3Reader(output.getItem(trackKey), false);
                        break;
                    }
                    case 130:
                    case 138: {
                        elementaryStreamReader = new DtsReader(output.getItem(trackKey));
                        break;
                    }
                    case 135: {
                        elementaryStreamReader = new Ac3Reader(output.getItem(trackKey), true);
                        break;
                    }
                    default: {
                        elementaryStreamReader = null;
                    }
                }
                // Unknown types, and types turned off by flags, get no reader and are not marked
                // in trackPids.
                if (elementaryStreamReader == null) {
                    continue;
                }
                trackPids.put(trackKey, true);
                // The PesReader is registered under the elementary PID, whichever key marked the
                // track.
                payloadReaders.put(elementaryPid, new PesReader(elementaryStreamReader, extractor.timestampAdjuster));
            }
            // Under flag 16 the PAT and PMT readers stay active, and output.release runs only for
            // the first PMT. Otherwise both table readers are removed, so no later PAT or PMT is
            // parsed.
            if ((flags & 16) != 0) {
                if (!extractor.tracksEnded) {
                    output.release();
                }
            } else {
                payloadReaders.remove(0);
                payloadReaders.remove(pid);
                output.release();
            }
            extractor.tracksEnded = true;
        }
    }

    /**
     * Collects the program association section on PID 0 and registers a PmtReader for each program
     * map PID it lists.
     */
    public final class PatReader extends TsPayloadReader {

        public final ParsableBitArray sectionHeader;
        public final ByteBuffer2 sectionData;
        public int bytesRead;
        public int crc;
        public int sectionLength;

        public PatReader() {
            this.sectionData = new ByteBuffer2();
            this.sectionHeader = new ParsableBitArray(new byte[4], 4);
        }

        @Override
        public final void consume(ByteBuffer2 data, boolean pusi, SessionHandler output) {
            ParsableBitArray sectionHeader = this.sectionHeader;
            ByteBuffer2 sectionData = this.sectionData;
            if (pusi) {
                data.skipBytes(data.readUnsignedByte());
                data.readBytesInto(sectionHeader, 3);
                sectionHeader.skipBits(12);
                this.sectionLength = sectionHeader.readBits(12);
                this.bytesRead = 0;
                this.crc = TsUtil.calculateCrc(3, sectionHeader.data, -1);
                byte[] buffer = sectionData.data;
                int sectionLength = this.sectionLength;
                if (sectionData.capacity() < sectionLength) {
                    buffer = new byte[sectionLength];
                }
                sectionData.setData(sectionLength, buffer);
            }
            int min = Math.min(data.bytesLeft(), this.sectionLength - this.bytesRead);
            data.copyTo(this.bytesRead, sectionData.data, min);
            this.bytesRead += min;
            if (this.bytesRead < this.sectionLength) {
                return;
            }
            if (TsUtil.calculateCrc(this.sectionLength, sectionData.data, this.crc) != 0) {
                return;
            }
            sectionData.skipBytes(5);
            // After the 5 fixed bytes, and without the 4-byte CRC, each program takes 4 bytes, so
            // sectionLength 13 gives one program.
            int programCount = (this.sectionLength - 9) / 4;
            for (int index = 0; index < programCount; ++index) {
                sectionData.readBytesInto(sectionHeader, 4);
                int programNumber = sectionHeader.readBits(16);
                sectionHeader.skipBits(3);
                // Program number 0 lists a network PID, which gets no reader.
                if (programNumber == 0) {
                    sectionHeader.skipBits(13);
                } else {
                    int programMapPid = sectionHeader.readBits(13);
                    // Any reader already registered at that PID is replaced by a fresh PmtReader.
                    TsExtractor2.this.payloadReaders.put(programMapPid, TsExtractor2.this.new PmtReader(programMapPid));
                }
            }
        }

        @Override
        public final void reset() {
        }
    }


    /**
     * Defaults to a timestamp adjuster starting at 0 and no flags.
     */
    public TsExtractor2() {
        this(new TimestampAdjuster(0L), 0);
    }

    public TsExtractor2(TimestampAdjuster timestampAdjuster, int flags) {
        this.timestampAdjuster = timestampAdjuster;
        this.mode = flags;

        // room for five 188-byte packets
        this.packetBuffer = new ByteBuffer2(940);
        this.headerScratch = new ParsableBitArray(new byte[3], 3);
        this.payloadReaders = new SparseArray<>();
        this.trackPids = new SparseBooleanArray();
        this.continuityCounters = new SparseIntArray();
        this.trackPids.clear();
        this.payloadReaders.clear();
        // Only the PAT reader exists at first; every other reader comes from parsed tables.
        this.payloadReaders.put(0, new PatReader());
        this.id3Reader = null;
        this.nextTrackId = 8192;
    }

    @Override
    public final void release() {
        // Puts the extractor back into its constructed state, so tables must be re-read from a
        // PAT. The adjuster's last sample time is cleared to Long.MIN_VALUE.
        this.timestampAdjuster.lastSampleTimeUs = Long.MIN_VALUE;
        this.packetBuffer.reset();
        this.continuityCounters.clear();
        this.trackPids.clear();
        SparseArray<TsPayloadReader> payloadReaders = this.payloadReaders;
        payloadReaders.clear();
        payloadReaders.put(0, new PatReader());
        this.id3Reader = null;
        this.nextTrackId = 8192;
    }

    @Override
    public final boolean readHeader(DefaultExtractorInput input) throws IOException, InterruptedException {
        byte[] data = this.packetBuffer.data;
        // Each start from 0 to 187 is tried. With sync at offset 3, bytes 3, 191, 379, 567 and 755
        // must all be 71; then 3 bytes are skipped so the input sits on a packet boundary.
        input.readFully(data, 0, 940, false);
        int start = 0;
        // Look for an offset where five consecutive packets begin with the sync byte 71
        while (start < 188) {
            int packet = 0;
            while (true) {
                if (packet == 5) {
                    input.skipFully(start);
                    return true;
                }
                if (data[packet * 188 + start] != 71) {
                    start++;
                    break;
                }
                packet++;
            }
        }

        return false;
    }

    @Override
    public final int readSample(DefaultExtractorInput input, PositionHolder unused) throws IOException, InterruptedException {
        ByteBuffer2 packetBuffer = this.packetBuffer;
        byte[] data = packetBuffer.data;
        // When less than one packet of space is left after position, unread bytes move to the
        // front: position 800 and limit 940 copy 140 bytes to index 0.
        if (940 - packetBuffer.position < 188) {
            int bytesLeft = packetBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(data, packetBuffer.position, data, 0, bytesLeft);
            }
            packetBuffer.setData(bytesLeft, data);
        }

        int readLimit;
        // Fills until at least one full packet is unread; -1 is returned at end of input even if a
        // partial packet remains.
        while (true) {
            int bytesLeft = packetBuffer.bytesLeft();
            readLimit = packetBuffer.limit;
            if (bytesLeft >= 188) {
                break;
            }
            int bytesRead = input.read(data, readLimit, 940 - readLimit);
            if (bytesRead == -1) {
                return -1;
            }
            packetBuffer.setLimit(readLimit + bytesRead);
        }

        int syncIndex;
        // Skips forward to the next sync byte. If no complete packet fits after it, position stays
        // there and returning 0 asks for another call with more data.
        for (syncIndex = packetBuffer.position; syncIndex < readLimit && data[syncIndex] != 71; syncIndex++) {
        }

        packetBuffer.setPosition(syncIndex);
        int packetEnd = syncIndex + 188;
        if (packetEnd > readLimit) {
            return 0;
        }

        // After the sync byte come the transport error bit, the unit-start bit, priority
        // (skipped), a 13-bit PID, 2 scrambling bits (skipped), the adaptation and payload flags
        // and a 4-bit continuity counter.
        packetBuffer.skipBytes(1);
        ParsableBitArray headerScratch = this.headerScratch;
        packetBuffer.readBytesInto(headerScratch, 3);
        // A packet flagged with a transport error is dropped whole.
        if (headerScratch.readBit()) {
            packetBuffer.setPosition(packetEnd);
            return 0;
        }

        boolean payloadUnitStarted = headerScratch.readBit();
        headerScratch.skipBits(1);
        int packetId = headerScratch.readBits(13);
        headerScratch.skipBits(2);
        boolean adaptationFieldExists = headerScratch.readBit();
        boolean payloadFieldExists = headerScratch.readBit();
        int continuityCounter = headerScratch.readBits(4);
        boolean discontinuity;
        if ((this.mode & 16) == 0) {
            SparseIntArray continuityCounters = this.continuityCounters;
            // An unseen PID defaults to counter minus 1, so its first packet counts as continuous.
            // A repeated counter with payload is a duplicate and is dropped. Any jump other than
            // +1 mod 16 marks a discontinuity: 15 then 0 is fine, while 3 then 5 resets the
            // reader.
            int lastContinuityCounter = continuityCounters.get(packetId, continuityCounter - 1);
            continuityCounters.put(packetId, continuityCounter);
            if (lastContinuityCounter == continuityCounter) {
                if (payloadFieldExists) {
                    packetBuffer.setPosition(packetEnd);
                    return 0;
                }

                discontinuity = false;
            } else if (continuityCounter != (lastContinuityCounter + 1) % 16) {
                discontinuity = true;
            } else {
                discontinuity = false;
            }
        } else {
            discontinuity = false;
        }

        // The adaptation field is skipped using its leading length byte.
        if (adaptationFieldExists) {
            packetBuffer.skipBytes(packetBuffer.readUnsignedByte());
        }

        if (payloadFieldExists) {
            TsPayloadReader payloadReader = this.payloadReaders.get(packetId);
            if (payloadReader != null) {
                if (discontinuity) {
                    payloadReader.reset();
                }

                // The limit is cut to this packet's end so the reader cannot run into the next
                // packet, then restored to the end of buffered data.
                packetBuffer.setLimit(packetEnd);
                payloadReader.consume(packetBuffer, payloadUnitStarted, this.extractorOutput);
                Checks.checkState(packetBuffer.position <= packetEnd);
                packetBuffer.setLimit(readLimit);
            }
        }

        // Whatever the reader left unread, the next call starts at the following packet.
        packetBuffer.setPosition(packetEnd);
        return 0;
    }

    @Override
    public final void setOutput(SessionHandler extractorOutput) {
        this.extractorOutput = extractorOutput;
        // Stores the output that PmtReader uses to create tracks and sets its listener to
        // TimeSource.NONE.
        extractorOutput.setListener(TimeSource.NONE);
    }
}
