/*
 * Pairs a BikeVariant with the bytes returned by ByteArrayUtils.copyOf, passing false to the base.
 */
package unnamed;

public final class BinaryPayload extends BasePayload {
    public final byte[] data;

    public BinaryPayload(BikeVariant bikeVariant, byte[] bytes) {
        super(false, bikeVariant);
        this.data = ByteArrayUtils.copyOf(bytes);
    }
}
