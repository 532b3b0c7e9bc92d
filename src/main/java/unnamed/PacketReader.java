/*
 * Per-track state on top of PayloadReader: a buffer preset with the NAL start code, a 4-byte
 * length buffer, and format, keyframe and frame-kind fields.
 */
package unnamed;

public final class PacketReader extends PayloadReader {
    public int lengthFieldSize;
    public boolean formatSent;
    public boolean keyframeSeen;
    public int frameKind;
    public final ParsableByteArray startCodeBuffer = new ParsableByteArray(com.google.android.exoplayer2.util.NalUnitUtil.NAL_START_CODE);
    public final ParsableByteArray lengthBuffer = new ParsableByteArray(4);

    public PacketReader(TrackOutput output) {
        super(output);
    }
}
