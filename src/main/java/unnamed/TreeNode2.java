package unnamed;

import java.util.ArrayList;

/**
 * A node of the preference-watch tree: its entries are NodeMapHolders, each pairing a child node
 * with the map of page names to the preference keys that child watches (SharedPrefsKeyListener
 * walks them under the node's monitor). The child's refresh trigger, which that listener also
 * reads, waits on RefreshTrigger, which the tree lacks.
 */
public final class TreeNode2 {
    public final ArrayList entries = new ArrayList();
}
