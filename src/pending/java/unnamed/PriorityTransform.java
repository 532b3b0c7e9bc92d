/*
 * Turns a ProfileState into an integer sort key taken from its priority.
 */
package unnamed;

public final class PriorityTransform implements UnaryFunction {

    public final boolean ascending;

    public PriorityTransform(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final Object invoke(Object it) {
        int priority = ((ProfileState) it).priority;
        int value = Integer.MAX_VALUE;
        // A non-positive priority maps to Integer.MAX_VALUE; otherwise the priority is kept, or
        // negated when not ascending (e.g. 3 gives -3).
        if (priority <= 0) {
            return value;
        } else if (!ascending) {
            return -priority;
        }
        return priority;
    }
}
