package unnamed;

import com.google.android.exoplayer2.util.NalUnitUtil;

/**
 * H.264/H.265 NAL unit helpers the elementary stream readers share (AvcReader, HevcReader; the
 * other readers know it as NalParsing and NalUnitUtil): start codes are found and emulation
 * prevention bytes removed by ExoPlayer's NalUnitUtil, and an H.264 sequence parameter set is read
 * here.
 */
public class NalUnits {
    /** The H.264 profiles whose constraint_set3 flag means no frame is reordered. */
    public static final int[] INTRA_PROFILES = {44, 86, 100, 110, 122, 244};
    /** The most frames an H.264 decoded picture buffer holds. */
    public static final int MAX_DPB_FRAMES = 16;

    /** An H.264 sequence parameter set. */
    public static class SeqParams {
        public final int profileIdc;
        public final int constraintFlags;
        public final int levelIdc;
        public final int seqParameterSetId;
        public final int width;
        public final int height;
        public final float pixelWidthAspectRatio;
        public final boolean separateColorPlane;
        public final boolean frameMbsOnly;
        public final int frameNumLength;
        public final int picOrderCountType;
        public final int picOrderCntLsbLength;
        public final boolean deltaPicOrderAlwaysZero;
        public final int maxReorderFrames;

        public SeqParams(int profileIdc, int constraintFlags, int levelIdc, int seqParameterSetId, int width, int height,
                float pixelWidthAspectRatio, boolean separateColorPlane, boolean frameMbsOnly, int frameNumLength,
                int picOrderCountType, int picOrderCntLsbLength, boolean deltaPicOrderAlwaysZero, int maxReorderFrames) {
            this.profileIdc = profileIdc;
            this.constraintFlags = constraintFlags;
            this.levelIdc = levelIdc;
            this.seqParameterSetId = seqParameterSetId;
            this.width = width;
            this.height = height;
            this.pixelWidthAspectRatio = pixelWidthAspectRatio;
            this.separateColorPlane = separateColorPlane;
            this.frameMbsOnly = frameMbsOnly;
            this.frameNumLength = frameNumLength;
            this.picOrderCountType = picOrderCountType;
            this.picOrderCntLsbLength = picOrderCntLsbLength;
            this.deltaPicOrderAlwaysZero = deltaPicOrderAlwaysZero;
            this.maxReorderFrames = maxReorderFrames;
        }
    }

    /** An H.264 picture parameter set: its id, the id of its sequence parameter set, and whether a bottom field picture order count is present. */
    public static class PicParams {
        public final int picParameterSetId;
        public final int seqParameterSetId;
        public final boolean bottomFieldPicOrderInFramePresent;

        public PicParams(int picParameterSetId, int seqParameterSetId, boolean bottomFieldPicOrderInFramePresent) {
            this.picParameterSetId = picParameterSetId;
            this.seqParameterSetId = seqParameterSetId;
            this.bottomFieldPicOrderInFramePresent = bottomFieldPicOrderInFramePresent;
        }
    }

    public static void clearPrefixFlags(boolean[] prefixFlags) {
        NalUnitUtil.clearPrefixFlags(prefixFlags);
    }

    /** The offset of the next NAL unit's start code in data from startOffset to endOffset (endOffset if none); prefixFlags carries a partial start code between calls. */
    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        return NalUnitUtil.findNalUnit(data, startOffset, endOffset, prefixFlags);
    }

    /** Removes the emulation prevention bytes from the first length bytes of data, in place; returns the new length. */
    public static int unescape(int length, byte[] data) {
        return NalUnitUtil.unescapeStream(data, length);
    }

    /** unescape under the name HevcReader calls it by. */
    public static int unescapeStream(int length, byte[] data) {
        return unescape(length, data);
    }

    /** unescape under the name Mpeg2VideoReader calls it by. */
    public static int unescapeLength(int length, byte[] data) {
        return unescape(length, data);
    }

    /** Reads an H.264 sequence parameter set from the NAL unit's data bytes from offset (past the NAL header) to limit. */
    public static SeqParams parseSeqParams(byte[] data, int offset, int limit) {
        return parseSeqParams(new BitReader(data, offset, limit));
    }

    /** Reads an H.264 sequence parameter set; bits stands at its first byte (profile_idc). */
    public static SeqParams parseSeqParams(BitReader bits) {
        int profileIdc = bits.readBits(8);
        int constraintFlags = bits.readBits(8);
        int levelIdc = bits.readBits(8);
        int seqParameterSetId = bits.readUnsignedGolomb();
        int chromaFormatIdc = 1;
        boolean separateColorPlane = false;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = bits.readUnsignedGolomb();
            if (chromaFormatIdc == 3) {
                separateColorPlane = bits.readBit();
            }
            bits.readUnsignedGolomb(); // bit_depth_luma_minus8
            bits.readUnsignedGolomb(); // bit_depth_chroma_minus8
            bits.skipBit(); // qpprime_y_zero_transform_bypass_flag
            if (bits.readBit()) { // seq_scaling_matrix_present_flag
                int limit = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < limit; i++) {
                    if (bits.readBit()) { // seq_scaling_list_present_flag[i]
                        skipScalingList(bits, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        int frameNumLength = bits.readUnsignedGolomb() + 4; // log2_max_frame_num_minus4 + 4
        int picOrderCountType = bits.readUnsignedGolomb();
        int picOrderCntLsbLength = 0;
        boolean deltaPicOrderAlwaysZero = false;
        if (picOrderCountType == 0) {
            picOrderCntLsbLength = bits.readUnsignedGolomb() + 4;
        } else if (picOrderCountType == 1) {
            deltaPicOrderAlwaysZero = bits.readBit();
            bits.readSignedGolomb(); // offset_for_non_ref_pic
            bits.readSignedGolomb(); // offset_for_top_to_bottom_field
            long cycleLength = bits.readUnsignedGolomb();
            for (int i = 0; i < cycleLength; i++) {
                bits.readUnsignedGolomb(); // offset_for_ref_frame[i]
            }
        }
        bits.readUnsignedGolomb(); // max_num_ref_frames
        bits.skipBit(); // gaps_in_frame_num_value_allowed_flag
        int picWidthInMbs = bits.readUnsignedGolomb() + 1;
        int picHeightInMapUnits = bits.readUnsignedGolomb() + 1;
        boolean frameMbsOnly = bits.readBit();
        int frameHeightInMbs = (2 - (frameMbsOnly ? 1 : 0)) * picHeightInMapUnits;
        if (!frameMbsOnly) {
            bits.skipBit(); // mb_adaptive_frame_field_flag
        }
        bits.skipBit(); // direct_8x8_inference_flag
        int frameWidth = picWidthInMbs * 16;
        int frameHeight = frameHeightInMbs * 16;
        if (bits.readBit()) { // frame_cropping_flag
            int cropLeft = bits.readUnsignedGolomb();
            int cropRight = bits.readUnsignedGolomb();
            int cropTop = bits.readUnsignedGolomb();
            int cropBottom = bits.readUnsignedGolomb();
            int cropUnitX;
            int cropUnitY;
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
                cropUnitY = 2 - (frameMbsOnly ? 1 : 0);
            } else {
                int subWidthC = chromaFormatIdc == 3 ? 1 : 2;
                int subHeightC = chromaFormatIdc == 1 ? 2 : 1;
                cropUnitX = subWidthC;
                cropUnitY = subHeightC * (2 - (frameMbsOnly ? 1 : 0));
            }
            frameWidth -= (cropLeft + cropRight) * cropUnitX;
            frameHeight -= (cropTop + cropBottom) * cropUnitY;
        }
        float pixelWidthHeightRatio = 1;
        int maxReorderFrames = MAX_DPB_FRAMES;
        for (int profile : INTRA_PROFILES) {
            if (profile == profileIdc && (constraintFlags & 0x10) != 0) {
                maxReorderFrames = 0;
            }
        }
        if (bits.readBit()) { // vui_parameters_present_flag
            if (bits.readBit()) { // aspect_ratio_info_present_flag
                int aspectRatioIdc = bits.readBits(8);
                if (aspectRatioIdc == NalUnitUtil.EXTENDED_SAR) {
                    int sarWidth = bits.readBits(16);
                    int sarHeight = bits.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < NalUnitUtil.ASPECT_RATIO_IDC_VALUES.length) {
                    pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
                }
            }
            if (bits.readBit()) { // overscan_info_present_flag
                bits.skipBit(); // overscan_appropriate_flag
            }
            if (bits.readBit()) { // video_signal_type_present_flag
                bits.skipBits(4); // video_format, video_full_range_flag
                if (bits.readBit()) { // colour_description_present_flag
                    bits.skipBits(24); // colour_primaries, transfer_characteristics, matrix_coefficients
                }
            }
            if (bits.readBit()) { // chroma_loc_info_present_flag
                bits.readUnsignedGolomb();
                bits.readUnsignedGolomb();
            }
            if (bits.readBit()) { // timing_info_present_flag
                bits.skipBits(65); // num_units_in_tick, time_scale, fixed_frame_rate_flag
            }
            boolean nalHrd = bits.readBit();
            if (nalHrd) {
                skipHrdParameters(bits);
            }
            boolean vclHrd = bits.readBit();
            if (vclHrd) {
                skipHrdParameters(bits);
            }
            if (nalHrd || vclHrd) {
                bits.skipBit(); // low_delay_hrd_flag
            }
            bits.skipBit(); // pic_struct_present_flag
            if (bits.readBit()) { // bitstream_restriction_flag
                bits.skipBit(); // motion_vectors_over_pic_boundaries_flag
                bits.readUnsignedGolomb(); // max_bytes_per_pic_denom
                bits.readUnsignedGolomb(); // max_bits_per_mb_denom
                bits.readUnsignedGolomb(); // log2_max_mv_length_horizontal
                bits.readUnsignedGolomb(); // log2_max_mv_length_vertical
                maxReorderFrames = bits.readUnsignedGolomb();
                bits.readUnsignedGolomb(); // max_dec_frame_buffering
            }
        }
        return new SeqParams(profileIdc, constraintFlags, levelIdc, seqParameterSetId, frameWidth, frameHeight,
                pixelWidthHeightRatio, separateColorPlane, frameMbsOnly, frameNumLength, picOrderCountType,
                picOrderCntLsbLength, deltaPicOrderAlwaysZero, maxReorderFrames);
    }

    public static void skipScalingList(BitReader bits, int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) {
                int deltaScale = bits.readSignedGolomb();
                nextScale = (lastScale + deltaScale + 256) % 256;
            }
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    public static void skipHrdParameters(BitReader bits) {
        int cpbCount = bits.readUnsignedGolomb() + 1; // cpb_cnt_minus1 + 1
        bits.skipBits(8); // bit_rate_scale, cpb_size_scale
        for (int i = 0; i < cpbCount; i++) {
            bits.readUnsignedGolomb(); // bit_rate_value_minus1
            bits.readUnsignedGolomb(); // cpb_size_value_minus1
            bits.skipBit(); // cbr_flag
        }
        bits.skipBits(20); // four delay and length fields of 5 bits each
    }
}
