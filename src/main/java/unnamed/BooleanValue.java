/*
 * Holds a mutable boolean at an index kept by ValueContainer, tagged 1, and converts it on
 * request: true reads as 1, 1L, 1.0f or "true", and false as 0, 0L, 0.0f or "false".
 */
package unnamed;

public final class BooleanValue extends ValueContainer {
    public boolean value;

    public BooleanValue(int index, boolean value) {
        super(index);
        this.value = value;
    }

    public final byte typeTag() {
        return (byte) 1;
    }

    public final boolean asBoolean() {
        return this.value;
    }

    public final float asFloat() {
        return this.value ? 1.0f : 0.0f;
    }

    public final int asInt() {
        return this.value ? 1 : 0;
    }

    public final long asLong() {
        return this.value ? 1L : 0L;
    }

    public final String asString() {
        return this.value ? "true" : "false";
    }
}
