/*
 * Holds a byte payload with a length, on top of FlaggedBase's flag.
 */
package unnamed;

public final class PayloadFrame extends FlaggedBase {
    public int length;
    public byte[] payload;

    public PayloadFrame(boolean flag) {
        super(flag);
    }
}
