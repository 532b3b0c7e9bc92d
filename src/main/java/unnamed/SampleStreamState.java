/*
 * Holds a copy of LZMA options and a one-byte property built from them. The byte is 0 when mode is
 * 0. Otherwise it is the distance slot of the dictionary size minus one, minus 23, with dictionary
 * sizes below 4096 raised to 4096.
 */
package unnamed;

public final class SampleStreamState extends FieldOps {
    public final byte[] scratchBuffer;
    public final LzmaOptions params;

    public SampleStreamState(LzmaOptions options) {
        super(0);
        this.scratchBuffer = new byte[1];
        options.getClass();
        if (options.mode == 0) {
            this.scratchBuffer[0] = 0;
        } else {
            this.scratchBuffer[0] = (byte) (org.tukaani.xz.lzma.LZMAEncoder.getDistSlot(Math.max(options.dictSize, 4096) - 1) - 23);
        }
        this.params = (LzmaOptions) options.clone();
    }
}
