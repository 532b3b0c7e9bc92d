package unnamed;

/** A filter of a tracker's items: whether an item is selected, and whether a value inverts it. */
public abstract class BaseFilter {
    public final FilterTracker tracker;

    public BaseFilter(FilterTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isSelected(FilterItem item);

    public abstract boolean isInverted(Object item);
}
