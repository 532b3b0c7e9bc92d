/*
 * Frame subclass that adds a data array, which its constructor does not set.
 */
package unnamed;

public final class RawDataFrame extends FrameBase {
    public byte[] data;

    public RawDataFrame(boolean flag, FrameHeader header) {
        super(flag, header);
    }

}
