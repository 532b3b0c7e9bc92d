package unnamed;

/**
 * The sizes of the D-pad list's layout (DpadPivotController's sizeProvider): what the pivot
 * alignment measures against. DpadPivotController only holds it; no member of it is called in the tree.
 */
public final class LayoutSizes {
}
