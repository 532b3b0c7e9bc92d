/*
 * A key block whose bytes are the superclass encoding with three big-endian ints written over it:
 * zero at 16, firstValue at 20 and secondValue at 24. The builder passes 2 to its parent and
 * defaults both values to 0.
 */
package unnamed;

public final class ExtendedHeader2 extends KeyBlock {
    public final int firstValue;
    public final int secondValue;

    public ExtendedHeader2(ExtendedHeader2.Builder builder) {
        super(builder);
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
    }

    @Override
    public final byte[] toBytes() {
        // The last write ends at byte 28, so the base encoding must be at least that long.
        byte[] bytes = super.toBytes();
        // bytes 16..19 are always zero for this type
        SerialBase.writeIntBigEndian(0, bytes, 16);
        SerialBase.writeIntBigEndian(this.firstValue, bytes, 20);
        SerialBase.writeIntBigEndian(this.secondValue, bytes, 24);
        return bytes;
    }

    public static final class Builder extends KeyBlock.Builder<ExtendedHeader2.Builder> {
        public int firstValue = 0;
        public int secondValue = 0;

        public Builder() {
            super(2);
        }
    }
}
