/*
 * Stateless value type: any two instances of exactly this class are equal, because the floats
 * compared are both the constant 0, and every hash is 0 + 16337 = 16337.
 */
package unnamed;

public final class ZeroFloatHolder {

    public ZeroFloatHolder() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ZeroFloatHolder.class == o.getClass()) {
            ZeroFloatHolder other = (ZeroFloatHolder) o;
            if (Float.compare(0.0F, 0.0F) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0F) + 16337;
    }

    public ZeroFloatHolder(int value) {}
}
