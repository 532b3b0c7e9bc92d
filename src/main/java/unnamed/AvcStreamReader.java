/*
 * Splits an H.264 byte stream into NAL units, writes every payload byte to the track output, and
 * emits sample metadata where one access unit ends and the next begins. consume finds start codes
 * with NalParsing.findNalUnit and passes the bytes between them to appendNalData, which gathers
 * SPS, PPS and SEI units and parses the header of the slice being read. At each start code,
 * consume turns completed parameter sets into the format and the id maps, sends completed SEI
 * units to SeiReader, and compares the two most recent slice headers to decide whether a sample
 * ends. createTracks must run before consume or appendNalData, because it creates output and
 * readerState, and packetStarted supplies the timestamps and the random-access flag.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.Arrays;

public final class AvcStreamReader implements PayloadStreamReader {
    /**
     * Running count of all bytes passed to consume; subtracting the bytes after a start code gives
     * that NAL unit's absolute byte position in the stream.
     */
    public long totalBytes;
    public String formatId;
    public TrackOutput output;
    public ReaderState readerState;
    public boolean hasFormat;
    public boolean randomAccess;
    /**
     * Receives parsed SEI messages through its outputs, and its tracks are created together with
     * the video track in createTracks.
     */
    public final ClosedCaptionExtractor header;
    public final boolean forceVideo;
    public final boolean allowDropout;
    /**
     * Three flags that carry a partly matched start-code prefix from one consume call into the
     * next; reset clears them.
     */
    public final boolean[] prefixFlags;
    /**
     * Built with NAL unit types 7, 8 and 6 (SPS, PPS and SEI), so each buffer only starts
     * collecting when a unit of its own type begins.
     */
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer seiBuffer;
    /**
     * Latest packet timestamp; it keeps its previous value when a packet arrives without one, and
     * starts as TIME_UNSET.
     */
    public long pendingTimeUs;
    /**
     * Reused to hold each SEI unit after emulation-prevention bytes are removed, so no new array
     * is made per message.
     */
    public final ParsableByteArray seiScratch;

    public AvcStreamReader(ClosedCaptionExtractor header, boolean forceVideo, boolean allowDropout) {
        this.header = header;
        this.forceVideo = forceVideo;
        this.allowDropout = allowDropout;
        this.prefixFlags = new boolean[3];
        this.spsBuffer = new NalUnitBuffer(7);
        this.ppsBuffer = new NalUnitBuffer(8);
        this.seiBuffer = new NalUnitBuffer(6);
        this.pendingTimeUs = C.TIME_UNSET;
        this.seiScratch = new ParsableByteArray(1, false);
    }

    @Override
    public final void reset() {
        totalBytes = 0L;
        randomAccess = false;
        pendingTimeUs = C.TIME_UNSET;
        NalParsing.clearPrefixFlags(prefixFlags);
        spsBuffer.reset();
        ppsBuffer.reset();
        seiBuffer.reset();
        // readerState exists only after createTracks, so slice state is cleared only when it is
        // present.
        ReaderState rs = readerState;
        if (rs != null) {
            rs.sliceStarted = false;
            rs.pendingOutput = false;
            ReaderState.SliceHeader slice = rs.currentSlice;
            slice.hasSliceType = false;
            slice.complete = false;
        }
    }

    /**
     * Feeds the bytes from offset up to limit to the parameter-set and SEI buffers and, while a
     * slice header is still being read, to the slice parser. SPS and PPS are collected only until
     * the format is known, unless allowDropout keeps the id maps updated for later parameter sets.
     */
    public final void appendNalData(int offset, byte[] data, int limit) {
        if (!hasFormat || readerState.allowDropout) {
            spsBuffer.append(offset, data, limit);
            ppsBuffer.append(offset, data, limit);
        }
        seiBuffer.append(offset, data, limit);
        ReaderState rs = readerState;
        SparseArray<NalParsing.PictureParams> ppsById = rs.ppsById;
        NalBitReader reader = rs.nalBitReader;

        // Slice bytes pile up in nalBuffer across calls, and each call re-parses the header from
        // its first byte, returning as soon as a field is not fully there yet so the next chunk
        // can finish it. Example: bufferLength 100 and 60 new bytes need 160, so a 128-byte buffer
        // is replaced by one of 320.
        if (rs.sliceStarted) {
            int amount = limit - offset;
            byte[] nalBuffer = rs.nalBuffer;
            int required = rs.bufferLength + amount;
            if (nalBuffer.length < required) {
                rs.nalBuffer = Arrays.copyOf(nalBuffer, required * 2);
            }
            System.arraycopy(data, offset, rs.nalBuffer, rs.bufferLength, amount);
            int bufferLength = rs.bufferLength += amount;
            reader.data = rs.nalBuffer;
            reader.byteOffset = 0;
            reader.byteLimit = bufferLength;
            reader.bitOffset = 0;
            reader.validate();

            if (!reader.canRead(8)) {
                return;
            }

            // The first byte is the NAL header: one forbidden bit, the two-bit nal_ref_idc, then
            // the five-bit unit type that consume has already read.
            reader.skipBit();
            int nalRefIdc = reader.readBits(2);
            reader.skipBits(5);

            if (!reader.canReadExpGolomb()) {
                return;
            }

            // first_mb_in_slice is read only to get past it.
            reader.readUnsignedExpGolomb();

            if (!reader.canReadExpGolomb()) {
                return;
            }

            int sliceType = reader.readUnsignedExpGolomb();

            // Without allowDropout only the slice type is needed, for the key-frame test in
            // consume, so parsing ends here and the header is never marked complete.
            if (!rs.allowDropout) {
                rs.sliceStarted = false;
                ReaderState.SliceHeader slice = rs.currentSlice;
                slice.sliceType = sliceType;
                slice.hasSliceType = true;
                return;
            }

            if (!reader.canReadExpGolomb()) {
                return;
            }

            int picParameterSetId = reader.readUnsignedExpGolomb();

            // With an unknown PPS id the rest of the header cannot be read, so the slice is
            // dropped and stays incomplete, which in consume means it never extends the previous
            // picture.
            if (ppsById.indexOfKey(picParameterSetId) < 0) {
                rs.sliceStarted = false;
                return;
            }

            NalParsing.PictureParams ppsData = ppsById.get(picParameterSetId);
            SparseArray<NalParsing.SequenceParams> spsById = rs.spsById;
            int spsId = ppsData.seqParameterSetId;
            boolean bottomFieldPicOrderInFramePresentFlag = ppsData.bottomFieldPicOrderPresent;

            NalParsing.SequenceParams spsData = spsById.get(spsId);
            boolean separateColourPlaneFlag = spsData.separateColourPlane;
            int picOrderCntLsbBits = spsData.picOrderCntLsbBits;
            int frameNumBits = spsData.frameNumBits;

            // colour_plane_id, two bits, is present only when the colour planes are coded
            // separately.
            if (separateColourPlaneFlag) {
                if (!reader.canRead(2)) {
                    return;
                }
                reader.skipBits(2);
            }

            if (!reader.canRead(frameNumBits)) {
                return;
            }
            int frameNum = reader.readBits(frameNumBits);

            boolean fieldPic;
            boolean bottomField;
            boolean bottomFieldPresent;
            // field_pic_flag is present only when the sequence allows field coding, and
            // bottom_field_flag only for field pictures; otherwise both count as false.
            if (!spsData.frameMbsOnly) {
                if (!reader.canRead(1)) {
                    return;
                }
                fieldPic = reader.readBit();
                if (fieldPic) {
                    if (!reader.canRead(1)) {
                        return;
                    }
                    bottomField = reader.readBit();
                    bottomFieldPresent = true;
                } else {
                    bottomField = false;
                    bottomFieldPresent = false;
                }
            } else {
                fieldPic = false;
                bottomField = false;
                bottomFieldPresent = false;
            }

            // Unit type 5 marks an IDR slice, the only kind that carries idr_pic_id.
            boolean idrPic = rs.nalUnitType == 5;
            int idrPicId;
            if (idrPic) {
                if (!reader.canReadExpGolomb()) {
                    return;
                }
                idrPicId = reader.readUnsignedExpGolomb();
            } else {
                idrPicId = 0;
            }

            int picOrderCntType = spsData.picOrderCountType;
            int picOrderCntLsb;
            int deltaPicOrderCntBottom;
            int deltaPicOrderCnt0;
            int deltaPicOrderCnt1;

            // POC type 0 gives an LSB and, for frames whose PPS sets the bottom-field flag, a
            // bottom delta; type 1 without delta_pic_order_always_zero gives one or two deltas;
            // any other case leaves all four values at zero so they compare equal.
            if (picOrderCntType == 0) {
                if (!reader.canRead(picOrderCntLsbBits)) {
                    return;
                }
                picOrderCntLsb = reader.readBits(picOrderCntLsbBits);

                if (bottomFieldPicOrderInFramePresentFlag && !fieldPic) {
                    if (!reader.canReadExpGolomb()) {
                        return;
                    }
                    deltaPicOrderCntBottom = reader.readSignedExpGolomb();
                    deltaPicOrderCnt0 = 0;
                } else {
                    deltaPicOrderCnt0 = 0;
                    deltaPicOrderCntBottom = 0;
                }
                deltaPicOrderCnt1 = 0;
            } else if (picOrderCntType == 1 && !spsData.deltaPicOrderAlwaysZero) {
                if (!reader.canReadExpGolomb()) {
                    return;
                }
                deltaPicOrderCnt0 = reader.readSignedExpGolomb();

                if (bottomFieldPicOrderInFramePresentFlag && !fieldPic) {
                    if (!reader.canReadExpGolomb()) {
                        return;
                    }
                    deltaPicOrderCnt1 = reader.readSignedExpGolomb();
                    deltaPicOrderCntBottom = 0;
                    picOrderCntLsb = 0;
                } else {
                    picOrderCntLsb = 0;
                    deltaPicOrderCntBottom = 0;
                    deltaPicOrderCnt1 = 0;
                }
            } else {
                picOrderCntLsb = 0;
                deltaPicOrderCnt0 = 0;
                deltaPicOrderCntBottom = 0;
                deltaPicOrderCnt1 = 0;
            }

            // Everything the boundary check in consume compares is stored here, and complete tells
            // it that these fields are valid.
            ReaderState.SliceHeader slice = rs.currentSlice;
            slice.sps = spsData;
            slice.nalRefIdc = nalRefIdc;
            slice.sliceType = sliceType;
            slice.frameNum = frameNum;
            slice.picParameterSetId = picParameterSetId;
            slice.fieldPic = fieldPic;
            slice.bottomFieldPresent = bottomFieldPresent;
            slice.bottomField = bottomField;
            slice.idrPic = idrPic;
            slice.idrPicId = idrPicId;
            slice.picOrderCntLsb = picOrderCntLsb;
            slice.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
            slice.deltaPicOrderCnt0 = deltaPicOrderCnt0;
            slice.deltaPicOrderCnt1 = deltaPicOrderCnt1;
            slice.complete = true;
            slice.hasSliceType = true;
            rs.sliceStarted = false;
        }
    }

    @Override
    public final void consume(ParsableByteArray data) {
        // output is set in createTracks, so consume must not run before it.
        Checks.checkNotNull(this.output);
        int platformVersion = PlatformInfo.version;
        int dataOffset = data.position;
        int dataLimit = data.limit;
        byte[] buffer = data.data;

        // totalBytes grows before the loop, so absolutePosition = totalBytes minus the bytes after
        // a start code. Example: 1000 earlier bytes plus a 200-byte chunk give 1200; a start code
        // at 50 in a chunk whose limit is 200 leaves 150 bytes after it, so its position is 1050.
        totalBytes += (long) data.bytesLeft();
        this.output.sampleData(data.bytesLeft(), data);

        while (true) {
            int startMarker = NalParsing.findNalUnit(buffer, dataOffset, dataLimit, prefixFlags);

            // With no start code left, the rest of the chunk belongs to the NAL unit already open,
            // and the next call carries on with it.
            if (startMarker == dataLimit) {
                appendNalData(dataOffset, buffer, dataLimit);
                return;
            }

            // findNalUnit returns where the three-byte prefix begins, so the NAL header byte sits
            // three bytes later and its low five bits give the unit type.
            int nextOffset = startMarker + 3;
            int nalType = buffer[nextOffset] & 0x1f;
            int dataOffsetIncrement = startMarker - dataOffset;

            if (dataOffsetIncrement > 0) {
                appendNalData(dataOffset, buffer, startMarker);
            }

            int bytesWrittenPastPosition = dataLimit - startMarker;
            long absolutePosition = totalBytes - bytesWrittenPastPosition;
            int previousBytesRead;
            // A start code that began in an earlier chunk gives a negative distance; those prefix
            // bytes were already appended to the buffers and are cut off again with discardTail.
            // Example: a distance of -2 trims 2 bytes.
            if (dataOffsetIncrement < 0) {
                previousBytesRead = -dataOffsetIncrement;
            } else {
                previousBytesRead = 0;
            }
            long pts = this.pendingTimeUs;
            boolean hadFormat = this.hasFormat;
            NalUnitBuffer pps = this.ppsBuffer;
            NalUnitBuffer sps = this.spsBuffer;

            // Before the format exists, both SPS and PPS must be complete, and the first pair
            // builds the format and fills the id maps; after that, only allowDropout lets later
            // parameter sets update the maps.
            if (!hadFormat || this.readerState.allowDropout) {
                sps.discardTail(previousBytesRead);
                pps.discardTail(previousBytesRead);
                boolean formatReady = this.hasFormat;
                boolean spsCompleted = sps.isCompleted;
                if (!formatReady) {
                    if (spsCompleted && pps.isCompleted) {
                        ArrayList<byte[]> initData = new ArrayList<>();
                        // The SPS and PPS bytes are copied because the buffers are reset and
                        // reused for the next units.
                        initData.add(Arrays.copyOf(sps.data, sps.size));
                        initData.add(Arrays.copyOf(pps.data, pps.size));
                        NalParsing.SequenceParams spsData = NalParsing.parseSps(3, sps.data, sps.size);
                        // Reads the PPS from offset 3: skips the header byte, reads the PPS and
                        // SPS ids, skips one flag, then reads the flag saying whether bottom-field
                        // POC deltas are present.
                        NalBitReader ppsReader = new NalBitReader(pps.data, 3, pps.size);
                        ppsReader.skipBits(8);
                        int picParamSetId = ppsReader.readUnsignedExpGolomb();
                        int seqParamSetId = ppsReader.readUnsignedExpGolomb();
                        ppsReader.skipBit();
                        boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                        NalParsing.PictureParams ppsData = new NalParsing.PictureParams(picParamSetId, seqParamSetId, bottomFieldPicOrderPresent);
                        // The codecs string is built from the profile, constraint flags and level
                        // that parseSps found.
                        String codecs = com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildAvcCodecString(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);

                        TrackOutput out = this.output;
                        ExoFormat.Builder fmtBuilder = new ExoFormat.Builder();
                        fmtBuilder.id = this.formatId;
                        fmtBuilder.sampleMimeType = "video/avc";
                        fmtBuilder.codecs = codecs;
                        fmtBuilder.width = spsData.width;
                        fmtBuilder.height = spsData.height;
                        fmtBuilder.pixelAspectRatio = spsData.pixelAspectRatio;
                        fmtBuilder.maxReorderFrames = spsData.maxReorderFrames;
                        fmtBuilder.initializationData = initData;
                        out.format(new ExoFormat(fmtBuilder));
                        // Once hasFormat is set, later start codes skip this block unless
                        // allowDropout is on.
                        this.hasFormat = true;
                        this.readerState.spsById.append(spsData.seqParameterSetId, spsData);
                        this.readerState.ppsById.append(picParamSetId, ppsData);
                        sps.reset();
                        pps.reset();
                    }
                } else if (spsCompleted) {
                    NalParsing.SequenceParams spsData = NalParsing.parseSps(3, sps.data, sps.size);
                    this.readerState.spsById.append(spsData.seqParameterSetId, spsData);
                    sps.reset();
                } else if (pps.isCompleted) {
                    NalBitReader ppsReader = new NalBitReader(pps.data, 3, pps.size);
                    ppsReader.skipBits(8);
                    int picParamSetId = ppsReader.readUnsignedExpGolomb();
                    int seqParamSetId = ppsReader.readUnsignedExpGolomb();
                    ppsReader.skipBit();
                    boolean bottomFieldPicOrderPresent = ppsReader.readBit();
                    NalParsing.PictureParams ppsData = new NalParsing.PictureParams(picParamSetId, seqParamSetId, bottomFieldPicOrderPresent);
                    this.readerState.ppsById.append(picParamSetId, ppsData);
                    pps.reset();
                }
            }

            NalUnitBuffer sei = this.seiBuffer;
            // discardTail returns true when an SEI unit has just ended; its escaped bytes are
            // removed, and it is parsed from position 4 with the timestamp current at this start
            // code.
            if (sei.discardTail(previousBytesRead)) {
                int unescapedLength = NalParsing.unescape(sei.size, sei.data);
                seiScratch.reset(unescapedLength, sei.data);
                seiScratch.setPosition(4);
                SeiReader.parseSeiNalUnit(pts, seiScratch, header.outputs);
            }

            ReaderState rs = this.readerState;
            boolean hasFormatLocal = this.hasFormat;
            boolean randomAccessLocal = this.randomAccess;

            // Emits the pending sample unless this NAL unit continues the same access unit.
            sampleCheck:
            {
                // An access unit delimiter (type 9) always ends the pending sample. For other
                // units a boundary is only checked with allowDropout and a complete slice header,
                // and any difference from the previous slice in the fields below starts a new
                // picture.
                if (rs.nalUnitType != 9) {
                    if (!rs.allowDropout) {
                        break sampleCheck;
                    }
                    ReaderState.SliceHeader current = rs.currentSlice;
                    ReaderState.SliceHeader previous = rs.previousSlice;
                    if (!current.complete) {
                        break sampleCheck;
                    }
                    if (previous.complete) {
                        NalParsing.SequenceParams currentSps = current.sps;
                        Checks.checkNotNull(currentSps);
                        NalParsing.SequenceParams previousSps = previous.sps;
                        Checks.checkNotNull(previousSps);
                        int previousPocType = previousSps.picOrderCountType;
                        if (current.frameNum == previous.frameNum
                                && current.picParameterSetId == previous.picParameterSetId
                                && current.fieldPic == previous.fieldPic
                                && (!current.bottomFieldPresent || !previous.bottomFieldPresent || current.bottomField == previous.bottomField)) {
                            int currentRefIdc = current.nalRefIdc;
                            int previousRefIdc = previous.nalRefIdc;
                            // nal_ref_idc only counts as different when exactly one of the two
                            // values is zero.
                            if (currentRefIdc == previousRefIdc || currentRefIdc != 0 && previousRefIdc != 0) {
                                int currentPocType = currentSps.picOrderCountType;
                                if ((currentPocType != 0 || previousPocType != 0
                                        || current.picOrderCntLsb == previous.picOrderCntLsb && current.deltaPicOrderCntBottom == previous.deltaPicOrderCntBottom)
                                        && (currentPocType != 1 || previousPocType != 1
                                        || current.deltaPicOrderCnt0 == previous.deltaPicOrderCnt0 && current.deltaPicOrderCnt1 == previous.deltaPicOrderCnt1)) {
                                    boolean idrPic = current.idrPic;
                                    if (idrPic == previous.idrPic && (!idrPic || current.idrPicId == previous.idrPicId)) {
                                        break sampleCheck;
                                    }
                                }
                            }
                        }
                    }
                }

                // A sample is emitted only once the format exists and an earlier boundary has
                // opened it. It runs from prevNalTimeUs to the position of the unit that just
                // ended, and offset counts the bytes written after it. Example: a start at 800, an
                // end at 900 and a start code at 1050 with 150 bytes after it give size 100 and
                // offset 300.
                if (hasFormatLocal && rs.pendingOutput) {
                    long nalPosition = rs.sampleTimeUs;
                    int offset = bytesWrittenPastPosition + (int) (absolutePosition - nalPosition);
                    long sampleTime = rs.prevSampleTimeUs;
                    if (sampleTime != C.TIME_UNSET) {
                        // Flag 1, the key-frame flag, is set only when a unit in the sample made
                        // sampleReady true.
                        int flags = rs.sampleReady ? 1 : 0;
                        int size = (int) (nalPosition - rs.prevNalTimeUs);
                        rs.trackOutput.sampleMetadata(sampleTime, flags, size, offset, null);
                    }
                }
                // The unit that just ended opens the next sample, with its position and timestamp.
                rs.prevNalTimeUs = rs.sampleTimeUs;
                rs.prevSampleTimeUs = rs.pendingSampleTime;
                rs.sampleReady = false;
                rs.pendingOutput = true;
            }

            if (rs.forceVideo) {
                ReaderState.SliceHeader current = rs.currentSlice;
                if (current.hasSliceType) {
                    int sliceType = current.sliceType;
                    randomAccessLocal = sliceType == 7 || sliceType == 2;
                } else {
                    randomAccessLocal = false;
                }
            }

            boolean sampleReady = rs.sampleReady;
            int unitType = rs.nalUnitType;
            // An IDR unit (type 5), or a type 1 slice while random access is signalled, makes the
            // pending sample a key frame; the packet's random-access flag is then used up.
            if (rs.sampleReady = sampleReady | (unitType == 5 || randomAccessLocal && unitType == 1)) {
                this.randomAccess = false;
            }

            long timestampUs = this.pendingTimeUs;

            // Each buffer starts only if nalType matches its own type, so at most one of them
            // begins collecting here.
            if (!this.hasFormat || this.readerState.allowDropout) {
                sps.startIfType(nalType);
                pps.startIfType(nalType);
            }
            sei.startIfType(nalType);

            ReaderState state = this.readerState;
            state.nalUnitType = nalType;
            state.pendingSampleTime = timestampUs;
            // The position and timestamp of the unit starting at this start code are kept until
            // the next boundary check.
            state.sampleTimeUs = absolutePosition;

            // For slice units the two headers swap roles, so previousSlice keeps the last parsed
            // slice and the old object is cleared and reused for the new one, with its byte buffer
            // emptied.
            if (state.forceVideo && nalType == 1 || state.allowDropout && (nalType == 5 || nalType == 1 || nalType == 2)) {
                ReaderState.SliceHeader previousSlice = state.previousSlice;
                state.previousSlice = state.currentSlice;
                state.currentSlice = previousSlice;
                previousSlice.hasSliceType = false;
                previousSlice.complete = false;
                state.bufferLength = 0;
                state.sliceStarted = true;
            }

            // The next search starts just past the prefix, at the NAL header byte.
            dataOffset = nextOffset;
        }
    }

    @Override
    public final void packetFinished() {}

    @Override
    public final void createTracks(TrackSink extractorOutput, TrackIdGenerator trackIdGenerator) {
        // Track type 2 is the video type in ExoPlayer's track-type constants; readerState is
        // created here because it needs that track output.
        trackIdGenerator.generate();
        trackIdGenerator.checkGenerated();
        formatId = trackIdGenerator.formatId;
        trackIdGenerator.checkGenerated();

        TrackOutput out = output = extractorOutput.track(trackIdGenerator.trackId, 2);
        readerState = new ReaderState(out, forceVideo, allowDropout);
        header.createTracks(extractorOutput, trackIdGenerator);
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
        // Packets without a timestamp keep the last known one, and the random-access flag is ORed
        // in and cleared only when consume uses it.
        if (timeUs != C.TIME_UNSET) {
            pendingTimeUs = timeUs;
        }
        randomAccess |= (flags & com.google.android.exoplayer2.extractor.ts.TsPayloadReader.FLAG_RANDOM_ACCESS_INDICATOR) != 0;
    }

    /**
     * Parsing and sample state for one video track, shared by consume and appendNalData.
     */
    public static final class ReaderState {
        /**
         * Number of bytes of the current slice held in nalBuffer.
         */
        public int bufferLength;
        public int nalUnitType;
        /**
         * Byte position, taken from absolutePosition, of the NAL unit now being read.
         */
        public long sampleTimeUs;
        /**
         * Timestamp that was pending when that unit began.
         */
        public long pendingSampleTime;
        /**
         * Byte position where the pending sample begins; sample size is measured from here.
         */
        public long prevNalTimeUs;
        /**
         * Timestamp given to the pending sample when it is emitted; a value of TIME_UNSET stops
         * emission.
         */
        public long prevSampleTimeUs;
        /**
         * True once a unit in the pending sample has marked it as a key frame.
         */
        public boolean sampleReady;
        public final TrackOutput trackOutput;
        public final boolean forceVideo;
        public final boolean allowDropout;
        public final SparseArray<NalParsing.SequenceParams> spsById;
        public final SparseArray<NalParsing.PictureParams> ppsById;
        /**
         * The two slice headers are swapped at each new slice, so one always holds the slice
         * before the current one.
         */
        public SliceHeader previousSlice;
        public SliceHeader currentSlice;
        public byte[] nalBuffer;
        public final NalBitReader nalBitReader;
        /**
         * True from the start of a slice unit until its header has been parsed or dropped.
         */
        public boolean sliceStarted;
        /**
         * True once a boundary has opened a sample that can later be emitted.
         */
        public boolean pendingOutput;

        public ReaderState(TrackOutput trackOutput, boolean forceVideo, boolean allowDropout) {
            this.trackOutput = trackOutput;
            this.forceVideo = forceVideo;
            this.allowDropout = allowDropout;
            this.spsById = new SparseArray<>();
            this.ppsById = new SparseArray<>();
            this.previousSlice = new SliceHeader();
            this.currentSlice = new SliceHeader();
            // Starts at 128 bytes and is grown by appendNalData when a slice header needs more.
            byte[] initialBuffer = this.nalBuffer = new byte[128];
            this.nalBitReader = new NalBitReader(initialBuffer, 0, 0);
            this.sliceStarted = false;
            this.pendingOutput = false;
            SliceHeader slice = this.currentSlice;
            slice.hasSliceType = false;
            slice.complete = false;
        }

        /**
         * One slice header's fields, compared between slices to find picture boundaries; complete
         * is set only after every field has been filled.
         */
        public static final class SliceHeader {
            public boolean complete;
            public boolean hasSliceType;
            public NalParsing.SequenceParams sps;
            public int nalRefIdc;
            public int sliceType;
            public int frameNum;
            public int picParameterSetId;
            public boolean fieldPic;
            public boolean bottomFieldPresent;
            public boolean bottomField;
            public boolean idrPic;
            public int idrPicId;
            public int picOrderCntLsb;
            public int deltaPicOrderCntBottom;
            public int deltaPicOrderCnt0;
            public int deltaPicOrderCnt1;
        }
    }
}
