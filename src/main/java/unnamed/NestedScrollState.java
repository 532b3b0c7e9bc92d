package unnamed;

/** The axes of the nested scrolls that a parent has accepted, kept per type (touch, fling). */
public final class NestedScrollState {
    public int touchAxes;
    public int nonTouchAxes;
}
