package unnamed;

/** A long value of a KeyValueStore, read from offset (tag); its type byte is 4. */
public final class LongValue extends ValueContainer {
    public long value;

    public LongValue(int tag, long value) {
        super(tag);
        this.value = value;
    }

    public final byte getTypeTag() {
        return (byte) 4;
    }

    public final int asInt() {
        // The narrowing cast keeps the low 32 bits, so 4294967297L returns 1.
        return (int) this.value;
    }

    public final long asLong() {
        return this.value;
    }

    public final float asFloat() {
        // Magnitudes above 2^24 may round to the nearest representable float.
        return (float) this.value;
    }

    public final boolean asBoolean() {
        return this.value != 0;
    }

    public final String asString() {
        return Long.toString(this.value);
    }
}
