/*
 * A filter whose selection state is the item's stored boolean setting and whose inversion test
 * negates the value. A null value would fail on unboxing.
 */
package unnamed;

public final class NegatedBooleanFilter extends BaseFilter {
    @Override
    public final boolean isSelected(final FilterItem item) {
        return item.settings.value;
    }

    @Override
    public final boolean isInverted(final Object item) {
        return !(Boolean)item;
    }

    public NegatedBooleanFilter(final FilterTracker tracker) {
        super(tracker);
    }
}
