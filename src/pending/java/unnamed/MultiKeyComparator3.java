/*
 * Comparator whose ordering is chosen by kind: 0 sorts samples by value with Float.compare, and
 * any other kind sorts entries by their target's order, both ascending.
 */
package unnamed;

import java.util.Comparator;

public final class MultiKeyComparator3 implements Comparator
{
    public final int kind;

    public MultiKeyComparator3(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        switch (kind) {
            case 0: {
                // Float.compare places NaN after every other value and -0.0 before 0.0.
                return Float.compare(((WeightedPercentileTracker.Sample) o1).value, ((WeightedPercentileTracker.Sample) o2).value);
            }

            default: {
                return Integer.compare(
                        ((OrderedEntries.Entry) o1).target.order,
                        ((OrderedEntries.Entry) o2).target.order
                );
            }
        }
    }
}
