package unnamed;

/**
 * The D-pad list's scroller (DpadPivotController keeps it beside the pivot state): it scrolls the
 * list so that the pivot item sits where the alignment puts it. DpadPivotController only holds it;
 * no member of it is called in the tree.
 */
public final class LayoutScroller {
}
