package unnamed;

import java.util.List;

/**
 * A list item's view holder that names the child views the list aligns to when one of them has
 * the focus: one SubPositionAlignment for each, in order.
 */
public interface AlignmentHolder {
    List<SubPositionAlignment> getSubAlignments();
}
