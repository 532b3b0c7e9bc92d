package unnamed;

/**
 * NalUnits under the name AvcStreamReader uses: its parameter sets are NalUnits' under the field
 * names that reader reads.
 */
public class NalParsing extends NalUnits {
    public static final class SequenceParams extends SeqParams {
        public final boolean separateColourPlane;
        public final int frameNumBits;
        public final int picOrderCntLsbBits;
        public final float pixelAspectRatio;

        public SequenceParams(SeqParams sps) {
            super(sps.profileIdc, sps.constraintFlags, sps.levelIdc, sps.seqParameterSetId, sps.width, sps.height,
                    sps.pixelWidthAspectRatio, sps.separateColorPlane, sps.frameMbsOnly, sps.frameNumLength,
                    sps.picOrderCountType, sps.picOrderCntLsbLength, sps.deltaPicOrderAlwaysZero, sps.maxReorderFrames);
            this.separateColourPlane = sps.separateColorPlane;
            this.frameNumBits = sps.frameNumLength;
            this.picOrderCntLsbBits = sps.picOrderCntLsbLength;
            this.pixelAspectRatio = sps.pixelWidthAspectRatio;
        }
    }

    public static final class PictureParams extends PicParams {
        public final boolean bottomFieldPicOrderPresent;

        public PictureParams(int picParameterSetId, int seqParameterSetId, boolean bottomFieldPicOrderPresent) {
            super(picParameterSetId, seqParameterSetId, bottomFieldPicOrderPresent);
            this.bottomFieldPicOrderPresent = bottomFieldPicOrderPresent;
        }
    }

    /** Reads the sequence parameter set NAL unit in data whose header byte is at offset (after the start code), up to limit. */
    public static SequenceParams parseSps(int offset, byte[] data, int limit) {
        return new SequenceParams(parseSeqParams(data, offset + 1, limit));
    }
}
