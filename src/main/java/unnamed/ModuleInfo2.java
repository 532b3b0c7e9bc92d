package unnamed;

/**
 * A value that the ad SDK's graph builder hands in to a component (a bound instance); the graph only passes it to its bindings.
 * The transport stream's video readers use the same name for their SEI reader: made with the caption track's output, it
 * takes each SEI unit's payload and writes the closed-caption data in it to that output.
 */
public class ModuleInfo2 {
    /** The caption track's output (the SEI reader's), null for the ad graph's values. */
    public final TrackOutput3 output;

    public ModuleInfo2() {
        this(null);
    }

    public ModuleInfo2(TrackOutput3 output) {
        this.output = output;
    }

    /** Reads the SEI messages in seiPayload and writes their caption data, timed at pesTimeUs, to the output. */
    public void consume(long pesTimeUs, ByteBuffer2 seiPayload) {
        final TrackOutput3 out = this.output;
        SeiReader.parseSeiNalUnit(pesTimeUs, seiPayload, new TrackOutput[]{new TrackOutput() {
            @Override
            public int readFromStream(ByteReader input, int length, boolean allowEndOfInput) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
                out.sampleMetadata(timeUs, flags, size, offset, cryptoData == null ? null : cryptoData.key);
            }

            @Override
            public void setFormat(ExoFormat format) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void appendSample(ParsableByteArray data, int length, int sampleDataPart) {
                out.sampleData(length, (ByteBuffer2) data);
            }
        }});
    }
}
