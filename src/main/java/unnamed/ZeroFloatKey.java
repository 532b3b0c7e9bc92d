/*
 * Key type whose instances are all equal to one another and share the hash 16337. This holds
 * because the compared and hashed float is the constant 0.0f, whose bits are 0. The int
 * constructor ignores its argument.
 */
package unnamed;

public final class ZeroFloatKey {
    public ZeroFloatKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZeroFloatKey.class != obj.getClass() || Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }

    public ZeroFloatKey(int i) {
    }
}
