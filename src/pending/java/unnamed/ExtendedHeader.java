/*
 * Extends a KeyBlock with three ints written big-endian at offsets 16, 20 and 24 of the array from
 * the parent's toBytes, overwriting those bytes. The builder defaults each int to 0 and passes 0
 * to the parent builder.
 */
package unnamed;

public final class ExtendedHeader extends KeyBlock {

    public final int firstValue;

    public final int secondValue;

    public final int thirdValue;

    public ExtendedHeader(ExtendedHeader.Builder builder) {
        super(builder);
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
        this.thirdValue = builder.thirdValue;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        // Each int takes four bytes, so the array must be at least 28 bytes long.
        SerialBase.writeIntBigEndian(this.firstValue, bytes, 16);
        SerialBase.writeIntBigEndian(this.secondValue, bytes, 20);
        SerialBase.writeIntBigEndian(this.thirdValue, bytes, 24);
        return bytes;
    }

    public static final class Builder extends KeyBlock.Builder<ExtendedHeader.Builder> {

        public int firstValue = 0;

        public int secondValue = 0;

        public int thirdValue = 0;

        public Builder() {
            super(0);
        }
    }
}
