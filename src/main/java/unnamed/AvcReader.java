/*
 * Splits an H.264 start-code byte stream into samples for a TrackOutput3. consume() writes each
 * incoming buffer to the output first and then scans it for start codes. At each boundary it
 * closes the previous NAL unit in the SPS, PPS and SEI recorders, decides whether that unit began
 * a new access unit, and emits metadata for the sample that just ended. parseSliceData() feeds the
 * bytes between boundaries into the recorders and into a slice-header buffer. ReaderState carries
 * the parameter-set maps, the pending sample and two slice headers that swap roles per slice,
 * while packetStarted() sets the time given to units that start afterwards and seek() clears
 * partial state.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses a continuous H.264 byte stream and extracts individual frames.
 */
public final class AvcReader extends BaseReader {

    /**
     * Scan flags passed to every NalUnits.findNalUnit call, so they carry over between consume()
     * calls; seek() clears them.
     */
    public final boolean[] prefixState;
    /**
     * Records NAL units of type 7, as passed to its constructor. Like ppsBuffer, it is only fed
     * and closed while the format is not yet output or access-unit detection is on.
     */
    public final ByteRecorder spsBuffer;
    public final ByteRecorder ppsBuffer;
    /**
     * Records type 6 units at every boundary, whatever outputStarted is. Each finished unit goes
     * to seiReader.
     */
    public final ByteRecorder seiBuffer;
    /**
     * Receives each finished SEI unit, unescaped and positioned past its start code and header,
     * with the PES time current at that boundary.
     */
    public final ModuleInfo2 seiReader;

    /**
     * Bytes written to the output since the last seek. Subtracting what lies past a start code in
     * the current buffer turns array offsets into absolute stream positions.
     */
    public long totalBytes;
    /**
     * PES time from the last packetStarted. Every NAL unit whose start code is found afterwards
     * takes this time.
     */
    public long lastTimestamp;
    /**
     * Set once the first complete SPS and PPS have produced the format. seek() leaves it set, and
     * afterwards SPS and PPS are only tracked when detectAccessUnits is on.
     */
    public boolean outputStarted;

    /**
     * Reused view over seiBuffer.nalData, reset for each finished SEI unit.
     */
    public final ByteBuffer2 seiPayload;
    public final ReaderState state;

    /**
     * allowNonIdrKeyframes lets a type 1 slice whose slice type is 2 or 7 mark its sample as a
     * keyframe. detectAccessUnits turns on full slice-header parsing, so picture boundaries are
     * found without type 9 delimiters.
     */
    public AvcReader(TrackOutput3 output, ModuleInfo2 seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        super(1, output);
        this.seiReader = seiReader;
        prefixState = new boolean[3];
        state = new ReaderState(output, allowNonIdrKeyframes, detectAccessUnits);
        spsBuffer = new ByteRecorder(0x07);
        ppsBuffer = new ByteRecorder(0x08);
        seiBuffer = new ByteRecorder(0x06);
        seiPayload = new ByteBuffer2();
    }

    /**
     * Drops all partial NAL and slice data and any pending sample, and restarts byte positions at
     * zero. The parameter-set maps, lastTimestamp and outputStarted are kept.
     */
    @Override
    public final void seek() {
        NalUnits.clearPrefixFlags(prefixState);
        spsBuffer.reset();
        ppsBuffer.reset();
        seiBuffer.reset();
        ReaderState state = this.state;
        state.sliceRecording = false;
        // With no pending sample, the first boundary after a seek emits nothing, so no size is
        // computed across the reset positions.
        state.samplePending = false;
        ReaderState.SliceHeader currentSliceHeader = state.currentSliceHeader;
        currentSliceHeader.hasSliceType = false;
        currentSliceHeader.isComplete = false;
        totalBytes = 0L;
    }

    @Override
    public final void packetFinished() {
        // Do nothing.
    }

    /**
     * Only the time is kept; isFirst is ignored.
     */
    @Override
    public final void packetStarted(long pesTimeUs, boolean isFirst) {
        lastTimestamp = pesTimeUs;
    }

    /**
     * Handles one buffer. All bytes go to the output at once, and the loop below only works out
     * where NAL units and samples start and end within what was written.
     */
    @Override
    public final void consume(ByteBuffer2 data) {
        TrackOutput3 output = (TrackOutput3) this.output;
        // An empty buffer changes no state.
        if (data.bytesLeft() <= 0) {
            return;
        }

        int offset = data.position;
        int limit = data.limit;
        final byte[] dataArray = data.data;

        // Append the data to the buffer.
        totalBytes += data.bytesLeft();
        // Because the data is written first, sample sizes are derived later purely from byte
        // positions.
        output.sampleData(data.bytesLeft(), data);
        // Scan the appended data, processing NAL units as they are encountered
        while (true) {
            // Returns limit when no start code remains in [offset, limit).
            int nalUnitOffset = NalUnits.findNalUnit(dataArray, offset, limit, prefixState);
            if (nalUnitOffset == limit) {
                // We've scanned to the end of the data
                parseSliceData(offset, dataArray, limit);
                return;
            }

            // The start code 00 00 01 is three bytes, so the header byte follows it. Its low five
            // bits are the type, e.g. 0x65 & 0x1F = 5.
            int nalTypeOffset = nalUnitOffset + 3;
            // We've seen the start of a NAL unit of the following type
            int nalUnitType = dataArray[nalTypeOffset] & 0x1F;

            // This is the number of bytes from the current offset to the start of the next NAL unit.
            int lengthToNalUnit = nalUnitOffset - offset;
            // Bytes before the start code finish the current NAL unit.
            if (lengthToNalUnit > 0) {
                parseSliceData(offset, dataArray, nalUnitOffset);
            }

            // Calculate the current nal unit position
            int bytesWrittenPastPosition = limit - nalUnitOffset;
            // Worked example: totalBytes 1000, limit 200 and nalUnitOffset 150 give 50 bytes past
            // the start code and an absolute start at 950.
            final long currentPosition = totalBytes - bytesWrittenPastPosition;
            // When findNalUnit reports a start code that began before offset, lengthToNalUnit is
            // negative and its size is handed to each endNalUnit call; otherwise 0 is passed.
            int offsetToNextNalUnit = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
            long pesTimeUs = lastTimestamp;

            // Parameter sets are needed for the format, and after that only to parse slice headers
            // for access-unit detection.
            if (!outputStarted || state.detectAccessUnits) {
                spsBuffer.endNalUnit(offsetToNextNalUnit);
                ppsBuffer.endNalUnit(offsetToNextNalUnit);

                // Build the format when we have complete SPS and PPS and have not yet output the format.
                if (!outputStarted) {
                    if (spsBuffer.isCompleted && ppsBuffer.isCompleted) {
                        List initializationData = new ArrayList<>();
                        // The copies are taken before readBitsOf unescapes these same arrays in
                        // place, so the initialization data keeps the start code, the header and
                        // any emulation-prevention bytes.
                        initializationData.add(Arrays.copyOf(spsBuffer.nalData, spsBuffer.nalLength));
                        initializationData.add(Arrays.copyOf(ppsBuffer.nalData, ppsBuffer.nalLength));
                        NalUnits.SeqParams spsData = NalUnits.parseSeqParams(readBitsOf(spsBuffer));
                        final BitReader sliceHeaderBuffer = readBitsOf(ppsBuffer);
                        // PPS fields in order: pic_parameter_set_id, seq_parameter_set_id, the
                        // one-bit entropy_coding_mode_flag (skipped), then
                        // bottom_field_pic_order_in_frame_present_flag.
                        int picParameterSetId = sliceHeaderBuffer.readUnsignedExpGolomb();
                        int seqParameterSetId = sliceHeaderBuffer.readUnsignedExpGolomb();
                        sliceHeaderBuffer.skipBits(1);
                        boolean bottomFieldPicOrderInFramePresentFlag = sliceHeaderBuffer.readBit();
                        NalUnits.PicParams ppsData = new NalUnits.PicParams(picParameterSetId, seqParameterSetId, bottomFieldPicOrderInFramePresentFlag);
                        output.format(TrackFormat.createCodecFormat(
                                "video/avc",
                                -1L,
                                spsData.width,
                                spsData.height,
                                initializationData,
                                spsData.pixelWidthAspectRatio));
                        outputStarted = true;
                        state.sequenceParameterSets.append(spsData.seqParameterSetId, spsData);
                        state.picParameterSets.append(picParameterSetId, ppsData);
                        // Reset so the next SPS or PPS is recorded from scratch.
                        spsBuffer.reset();
                        ppsBuffer.reset();
                    }
                } else if (spsBuffer.isCompleted) {
                    NalUnits.SeqParams spsData = NalUnits.parseSeqParams(readBitsOf(spsBuffer));
                    state.sequenceParameterSets.append(spsData.seqParameterSetId, spsData);
                    spsBuffer.reset();
                } else if (ppsBuffer.isCompleted) {
                    final BitReader sliceHeaderBuffer = readBitsOf(ppsBuffer);
                    int picParameterSetId = sliceHeaderBuffer.readUnsignedExpGolomb();
                    int seqParameterSetId = sliceHeaderBuffer.readUnsignedExpGolomb();
                    sliceHeaderBuffer.skipBits(1);
                    boolean bottomFieldPicOrderInFramePresentFlag = sliceHeaderBuffer.readBit();
                    NalUnits.PicParams ppsData = new NalUnits.PicParams(picParameterSetId, seqParameterSetId, bottomFieldPicOrderInFramePresentFlag);
                    state.picParameterSets.append(picParameterSetId, ppsData);
                    ppsBuffer.reset();
                }
            }

            // endNalUnit returns true when the unit just closed was an SEI unit.
            if (seiBuffer.endNalUnit(offsetToNextNalUnit)) {
                // Emulation-prevention bytes are removed in place, and the shorter length is used.
                int unescapedLength = NalUnits.unescape(seiBuffer.nalLength, seiBuffer.nalData);
                seiPayload.reset(unescapedLength, seiBuffer.nalData);
                seiPayload.setPosition(4); // NAL prefix (3) + NAL unit type (1).
                seiReader.consume(pesTimeUs, seiPayload);
            }

            // The type of the unit that has just ended; state.nalUnitType is overwritten further
            // down.
            int previousNalUnitType = state.nalUnitType;
            boolean allowNonIdrKeyframes = state.allowNonIdrKeyframes;
            boolean detectAccessUnits = state.detectAccessUnits;
            // Falling through ends the pending sample at the start of the unit that just ended and
            // starts a new sample there. Each break keeps that unit in the pending sample.
            sampleBoundary:
            {
                // Type 9 is an access unit delimiter, which always starts a new sample.
                if (previousNalUnitType != 9) {
                    // Without detection, only an access unit delimiter starts a sample.
                    if (!detectAccessUnits) {
                        break sampleBoundary;
                    }
                    ReaderState.SliceHeader current = state.currentSliceHeader;
                    ReaderState.SliceHeader previous = state.previousSliceHeader;
                    // The unit just ended is not a slice with a fully parsed header, e.g. an SPS,
                    // or a slice whose PPS id was unknown.
                    if (!current.isComplete) {
                        break sampleBoundary;
                    }
                    // These comparisons follow the H.264 rules for detecting the first slice of a
                    // new picture. frame_num, PPS id, field flag and bottom-field flag must all
                    // match for the slice to belong to the previous picture.
                    if (previous.isComplete && current.frameNum == previous.frameNum
                            && current.picParameterSetId == previous.picParameterSetId
                            && current.fieldPicFlag == previous.fieldPicFlag
                            && (!current.bottomFieldFlagPresent || !previous.bottomFieldFlagPresent
                                    || current.bottomFieldFlag == previous.bottomFieldFlag)) {
                        int nalRefIdc = current.nalRefIdc;
                        int previousNalRefIdc = previous.nalRefIdc;
                        // A difference in nal_ref_idc only counts when one of the two values is
                        // zero.
                        if (nalRefIdc == previousNalRefIdc || nalRefIdc != 0 && previousNalRefIdc != 0) {
                            int picOrderCountType = current.sps.picOrderCountType;
                            // POC fields are compared only when both slices use POC type 0 (lsb
                            // and bottom delta) or both use type 1 (the two deltas).
                            if ((picOrderCountType != 0 || previous.sps.picOrderCountType != 0
                                    || current.picOrderCntLsb == previous.picOrderCntLsb
                                    && current.deltaPicOrderCntBottom == previous.deltaPicOrderCntBottom)
                                    && (picOrderCountType != 1 || previous.sps.picOrderCountType != 1
                                    || current.deltaPicOrderCnt0 == previous.deltaPicOrderCnt0
                                    && current.deltaPicOrderCnt1 == previous.deltaPicOrderCnt1)) {
                                boolean idrPicFlag = current.idrPicFlag;
                                boolean previousIdrPicFlag = previous.idrPicFlag;
                                if (idrPicFlag == previousIdrPicFlag
                                        && (!idrPicFlag || !previousIdrPicFlag || current.idrPicId == previous.idrPicId)) {
                                    // Same picture as the previous slice: no new sample starts here.
                                    break sampleBoundary;
                                }
                            }
                        }
                    }
                }
                // False on the first boundary after construction or seek.
                if (state.samplePending) {
                    long nalUnitStart = state.nalUnitStartPosition;
                    // Flag 1 marks a keyframe.
                    int flags = state.samplePendingIsIdr ? 1 : 0;
                    // Example: a pending sample at 400 and the just-ended unit at 900 give a size
                    // of 500. With currentPosition 950 and 50 bytes past it, the last argument is
                    // 100, so the sample ended 100 bytes before the end of the written data.
                    int sampleSize = (int) (nalUnitStart - state.samplePendingNalPosition);
                    state.output.sampleMetadata(state.samplePendingTimeUs, flags, sampleSize,
                            bytesWrittenPastPosition + (int) (currentPosition - nalUnitStart), null);
                }
                state.samplePendingNalPosition = state.nalUnitStartPosition;
                state.samplePendingTimeUs = state.nalUnitTimeUs;
                // The new sample starts as non-key; the unit that just ended is OR'd in below.
                state.samplePendingIsIdr = false;
                state.samplePending = true;
            }

            // Keyframe status comes from the just-ended unit and its slice header. Type 5 always
            // qualifies; type 1 qualifies only when allowNonIdrKeyframes is set and slice_type is
            // 2 or 7.
            boolean wasKeyframe = state.samplePendingIsIdr;
            int currentNalUnitType = state.nalUnitType;
            boolean isKeyframe;
            if (currentNalUnitType != 5) {
                if (allowNonIdrKeyframes && currentNalUnitType == 1) {
                    ReaderState.SliceHeader current = state.currentSliceHeader;
                    if (current.hasSliceType) {
                        // Slice types 2 and 7 are I slices.
                        int sliceType = current.sliceType;
                        isKeyframe = sliceType == 7 || sliceType == 2;
                    } else {
                        isKeyframe = false;
                    }
                } else {
                    isKeyframe = false;
                }
            } else {
                isKeyframe = true;
            }
            // The OR keeps the sample keyed if any slice in it qualified.
            state.samplePendingIsIdr = wasKeyframe | isKeyframe;

            if (!outputStarted || detectAccessUnits) {
                // Opens the recorders for the unit whose start code was just found.
                spsBuffer.startNalUnit(nalUnitType);
                ppsBuffer.startNalUnit(nalUnitType);
            }
            seiBuffer.startNalUnit(nalUnitType);
            state.nalUnitType = nalUnitType;
            state.nalUnitTimeUs = pesTimeUs;
            // These fields describe the new unit until the next boundary processes it.
            state.nalUnitStartPosition = currentPosition;
            // Slices are types 1, 5 and 2. The header is collected whenever it is needed, either
            // for the keyframe test or for boundary detection.
            if (allowNonIdrKeyframes && nalUnitType == 1
                    || detectAccessUnits && (nalUnitType == 5 || nalUnitType == 1 || nalUnitType == 2)) {
                // The current header becomes the previous one, and the older object is reused as
                // the new current one, so nothing is allocated per slice.
                ReaderState.SliceHeader newSliceHeader = state.previousSliceHeader;
                state.previousSliceHeader = state.currentSliceHeader;
                state.currentSliceHeader = newSliceHeader;
                newSliceHeader.hasSliceType = false;
                newSliceHeader.isComplete = false;
                state.sliceRecorderCount = 0;
                state.sliceRecording = true;
            }

            // Continue scanning from the NAL unit header byte.
            offset = nalTypeOffset;
        }
    }

    /**
     * Feeds bytes [offset, limit) of dataArray into the recorders; limit is an end index, not a
     * length. While slice recording is on, the bytes also go to state.sliceRecorder. Each call
     * reparses the whole collected header from byte 0 and returns as soon as a field is not fully
     * available, so the next call retries with more data. Only a full parse marks the header
     * complete and stops recording.
     */
    public final void parseSliceData(int offset, byte[] dataArray, int limit) {
        ReaderState state = this.state;
        if (!outputStarted || state.detectAccessUnits) {
            spsBuffer.appendToNalUnit(offset, dataArray, limit);
            ppsBuffer.appendToNalUnit(offset, dataArray, limit);
        }
        seiBuffer.appendToNalUnit(offset, dataArray, limit);

        // Collect the slice header until enough of it is available to be parsed.
        if (!state.sliceRecording) return;

        int dataLength = limit - offset;
        // Growth example: 120 bytes held plus 20 new ones need 140, which exceeds 128, so the
        // buffer becomes 280.
        if (state.sliceRecorder.length < state.sliceRecorderCount + dataLength) {
            state.sliceRecorder = Arrays.copyOf(state.sliceRecorder, (state.sliceRecorderCount + dataLength) * 2);
        }
        System.arraycopy(dataArray, offset, state.sliceRecorder, state.sliceRecorderCount, dataLength);
        state.sliceRecorderCount += dataLength;

        // The shared BitReader is re-pointed at the buffer on each call, since the buffer may have
        // been replaced.
        BitReader slice = state.slice;
        slice.data = state.sliceRecorder;
        slice.bytePosition = 0;
        slice.bitOffset = 0;
        slice.limit = state.sliceRecorderCount;
        // Fewer than 8 bits means even the header byte is missing.
        if (slice.bitsLeft() < 8) return;

        slice.skipBits(1); // forbidden_zero_bit
        int nalRefIdc = slice.readBits(2);
        slice.skipBits(5); // nal_unit_type
        if (!slice.canReadExpGolomb()) return;
        slice.readUnsignedExpGolomb(); // first_mb_in_slice
        if (!slice.canReadExpGolomb()) return;
        int sliceType = slice.readUnsignedExpGolomb();
        // Without detection, the slice type is all the keyframe test needs.
        if (!state.detectAccessUnits) {
            // Only the slice type is needed.
            state.sliceRecording = false;
            ReaderState.SliceHeader currentSliceHeader = state.currentSliceHeader;
            currentSliceHeader.sliceType = sliceType;
            currentSliceHeader.hasSliceType = true;
            return;
        }

        if (!slice.canReadExpGolomb()) return;
        int picParameterSetId = slice.readUnsignedExpGolomb();
        SparseArray<NalUnits.PicParams> picParameterSets = state.picParameterSets;
        // With an unknown PPS id, recording stops and isComplete stays false, so under detection
        // this slice cannot end a sample.
        if (picParameterSets.indexOfKey(picParameterSetId) < 0) {
            state.sliceRecording = false;
            return;
        }
        NalUnits.PicParams pps = picParameterSets.get(picParameterSetId);
        NalUnits.SeqParams sps = state.sequenceParameterSets.get(pps.seqParameterSetId);
        boolean bottomFieldPicOrderInFramePresent = pps.bottomFieldPicOrderInFramePresent;

        // separate_colour_plane_flag adds a 2-bit colour_plane_id.
        if (sps.separateColorPlane) {
            if (slice.bitsLeft() < 2) return;
            slice.skipBits(2);
        }

        // The frame_num width comes from the SPS, as do the conditions for the optional fields
        // that follow.
        if (slice.bitsLeft() < sps.frameNumLength) return;
        int frameNum = slice.readBits(sps.frameNumLength);

        boolean fieldPicFlag = false;
        boolean bottomFieldFlag = false;
        boolean bottomFieldFlagPresent = false;
        if (!sps.frameMbsOnly) {
            if (slice.bitsLeft() < 1) return;
            fieldPicFlag = slice.readBit();
            if (fieldPicFlag) {
                if (slice.bitsLeft() < 1) return;
                bottomFieldFlag = slice.readBit();
                bottomFieldFlagPresent = true;
            }
        }

        // idr_pic_id is present only in type 5 slices.
        boolean idrPicFlag = state.nalUnitType == 5;
        int idrPicId = 0;
        if (idrPicFlag) {
            if (!slice.canReadExpGolomb()) return;
            idrPicId = slice.readUnsignedExpGolomb();
        }

        int picOrderCntLsb = 0;
        int deltaPicOrderCntBottom = 0;
        int deltaPicOrderCnt0 = 0;
        int deltaPicOrderCnt1 = 0;
        if (sps.picOrderCountType == 0) {
            if (slice.bitsLeft() < sps.picOrderCntLsbLength) return;
            picOrderCntLsb = slice.readBits(sps.picOrderCntLsbLength);
            if (bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
                if (!slice.canReadExpGolomb()) return;
                deltaPicOrderCntBottom = slice.readSignedExpGolomb();
            }
        } else if (sps.picOrderCountType == 1 && !sps.deltaPicOrderAlwaysZero) {
            if (!slice.canReadExpGolomb()) return;
            deltaPicOrderCnt0 = slice.readSignedExpGolomb();
            if (bottomFieldPicOrderInFramePresent && !fieldPicFlag) {
                if (!slice.canReadExpGolomb()) return;
                deltaPicOrderCnt1 = slice.readSignedExpGolomb();
            }
        }

        // Fields are stored only after every read has succeeded, so a partial parse never leaves a
        // header marked complete.
        ReaderState.SliceHeader currentSliceHeader = state.currentSliceHeader;
        currentSliceHeader.sps = sps;
        currentSliceHeader.nalRefIdc = nalRefIdc;
        currentSliceHeader.sliceType = sliceType;
        currentSliceHeader.frameNum = frameNum;
        currentSliceHeader.picParameterSetId = picParameterSetId;
        currentSliceHeader.fieldPicFlag = fieldPicFlag;
        currentSliceHeader.bottomFieldFlagPresent = bottomFieldFlagPresent;
        currentSliceHeader.bottomFieldFlag = bottomFieldFlag;
        currentSliceHeader.idrPicFlag = idrPicFlag;
        currentSliceHeader.idrPicId = idrPicId;
        currentSliceHeader.picOrderCntLsb = picOrderCntLsb;
        currentSliceHeader.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
        currentSliceHeader.deltaPicOrderCnt0 = deltaPicOrderCnt0;
        currentSliceHeader.deltaPicOrderCnt1 = deltaPicOrderCnt1;
        currentSliceHeader.isComplete = true;
        currentSliceHeader.hasSliceType = true;
        state.sliceRecording = false;
    }

    // Wraps a recorded NAL unit in a bit reader positioned after its start code and header.
    public static BitReader readBitsOf(ByteRecorder recorder) {
        byte[] nalData = recorder.nalData;
        // Unescaping rewrites recorder.nalData, so any copy of the raw bytes must be taken before
        // this call.
        int unescapedLength = NalUnits.unescape(recorder.nalLength, nalData);
        BitReader nalUnitBits = new BitReader(recorder.nalData, unescapedLength);
        nalUnitBits.skipBits(32); // NAL start prefix (3) + NAL unit header (1).
        return nalUnitBits;
    }

    /**
     * Parsing state shared by consume() and parseSliceData(), created once per reader.
     */
    public static final class ReaderState {
        /**
         * Keyed by SPS id; a repeated id replaces the earlier entry, since SparseArray.append then
         * acts like put.
         */
        public final SparseArray<NalUnits.SeqParams> sequenceParameterSets;
        public final SparseArray<NalUnits.PicParams> picParameterSets;
        public final BitReader slice;
        public final TrackOutput3 output;
        public final boolean allowNonIdrKeyframes;
        public final boolean detectAccessUnits;

        /**
         * The two headers are compared at each boundary and swap roles whenever a new slice
         * starts.
         */
        public SliceHeader previousSliceHeader;
        public SliceHeader currentSliceHeader;

        /**
         * Raw header bytes of the current slice, starting at 128 and grown as needed;
         * sliceRecorderCount says how many are valid.
         */
        public byte[] sliceRecorder;
        public int sliceRecorderCount;

        public boolean sliceRecording;
        /**
         * True when a sample start has been recorded but its metadata has not yet been emitted.
         */
        public boolean samplePending;
        public int nalUnitType;
        /**
         * Absolute position, type and time of the unit started most recently.
         */
        public long nalUnitStartPosition;
        public long nalUnitTimeUs;
        /**
         * Start position, time and key flag of the sample awaiting metadata.
         */
        public long samplePendingNalPosition;
        public long samplePendingTimeUs;
        public boolean samplePendingIsIdr;

        public ReaderState(TrackOutput3 output, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
            this.output = output;
            this.allowNonIdrKeyframes = allowNonIdrKeyframes;
            this.detectAccessUnits = detectAccessUnits;
            sequenceParameterSets = new SparseArray<>();
            picParameterSets = new SparseArray<>();
            previousSliceHeader = new SliceHeader();
            SliceHeader sliceHeader = new SliceHeader();
            currentSliceHeader = sliceHeader;
            slice = new BitReader();
            sliceRecorder = new byte[128];
            sliceRecording = false;
            samplePending = false;
            sliceHeader.hasSliceType = false;
            sliceHeader.isComplete = false;
        }

        /**
         * isComplete means every field below was parsed. hasSliceType alone means only sliceType
         * is valid, as when detection is off.
         */
        public static final class SliceHeader {
            public boolean isComplete;
            public boolean hasSliceType;
            public NalUnits.SeqParams sps;
            public int nalRefIdc;
            public int sliceType;
            public int frameNum;
            public int picParameterSetId;
            public boolean fieldPicFlag;
            public boolean bottomFieldFlagPresent;
            public boolean bottomFieldFlag;
            public boolean idrPicFlag;
            public int idrPicId;
            public int picOrderCntLsb;
            public int deltaPicOrderCntBottom;
            public int deltaPicOrderCnt0;
            public int deltaPicOrderCnt1;
        }
    }
}
