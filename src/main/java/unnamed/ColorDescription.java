package unnamed;

/** The colour description that the HEVC reader builds from a sequence parameter set. */
public class ColorDescription extends ColorSpec {
    public ColorDescription(int colorSpace, int colorRange, int colorTransfer, int lumaBitdepth, int chromaBitdepth, byte[] hdrInfo) {
        super(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrInfo);
    }
}
