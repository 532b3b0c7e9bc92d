package unnamed;

public final class LongValue extends Value {
    public long value;

    public LongValue(int tag, long value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final byte getTypeTag() {
        return (byte) 4;
    }

    @Override
    public final int asInt() {
        // The narrowing cast keeps the low 32 bits, so 4294967297L returns 1.
        return (int) this.value;
    }

    @Override
    public final long asLong() {
        return this.value;
    }

    @Override
    public final float asFloat() {
        // Magnitudes above 2^24 may round to the nearest representable float.
        return (float) this.value;
    }

    @Override
    public final boolean asBoolean() {
        return this.value != 0;
    }

    @Override
    public final String asString() {
        return Long.toString(this.value);
    }
}
