/*
 * Builds a reader that passes 2 and the output sink to BaseReader. It allocates one buffer built
 * from ExoPlayer's NAL start code and one of 4.
 */
package unnamed;

public final class NalUnitReader extends BaseReader {

    public int state;
    public int count;
    public final ParsableByteArray3 buffer;
    public final ParsableByteArray3 intBuffer;
    public boolean done;
    public boolean started;


    public NalUnitReader(SampleSink output) {
        super(2, output);
        this.buffer = new ParsableByteArray3(com.google.android.exoplayer2.util.NalUnitUtil.NAL_START_CODE);
        this.intBuffer = new ParsableByteArray3(4);
    }
}
