/*
 * Wraps one present value. resolve maps that value through a transformer into a new present value
 * and rejects a null result with the message shown.
 */
package unnamed;

public final class PresentOptional extends Evaluable {
    public final Object value;

    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Evaluable resolve(Transformer transformer) {
        Object result = transformer.apply(value);
        IndexChecks.checkNotNull(result, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(result);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PresentOptional with an equal value matches; any other object is unequal.
        if (obj instanceof PresentOptional) {
            PresentOptional that = (PresentOptional) obj;
            return this.value.equals(that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adding a fixed constant to the value's hash means the hash depends on the value alone.
        return 0x598df91c + value.hashCode();
    }

    @Override
    public final String toString() {
        return PaddingUtils.concat("Optional.of(", value.toString(), ")");
    }
}
