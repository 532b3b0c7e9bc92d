/*
 * Extends a KeyBlock's serialized form with three ints, written big-endian into the base bytes at
 * offsets 16, 20 and 24; the builder defaults all three to zero.
 */
package unnamed;

public final class ThreeIntBox extends KeyBlock {
    public final int valueOne;
    public final int valueTwo;
    public final int valueThree;

    public ThreeIntBox(ThreeIntBox.Builder builder) {
        super(builder);
        valueOne = builder.valueOne;
        valueTwo = builder.valueTwo;
        valueThree = builder.valueThree;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = super.toBytes();
        // Each int takes four bytes, so the three fields fill bytes 16 to 27 and the base array
        // must be at least 28 bytes long.
        SerialBase.writeIntBigEndian(valueOne, bytes, 16);
        SerialBase.writeIntBigEndian(valueTwo, bytes, 20);
        SerialBase.writeIntBigEndian(valueThree, bytes, 24);
        return bytes;
    }

    public static final class Builder extends KeyBlock.Builder<ThreeIntBox.Builder> {
        public int valueOne = 0;
        public int valueTwo = 0;
        public int valueThree = 0;

        public Builder() {
            super(1);
        }
    }
}
