package unnamed;

/**
 * Holds one PivotHelper reference that is fixed at construction; null is accepted.
 */
public final class ValueHolder {
    public final PivotHelper value;

    public ValueHolder(PivotHelper inputValue) {
        this.value = inputValue;
    }
}
