package unnamed;

import java.util.HashMap;

/** Pairs a tree node with a map. */
public final class NodeMapHolder {
    public final HashMap map;
    public final TreeNode2 node;

    /**
     * Keeps both references as given; the map is not copied.
     */
    public NodeMapHolder(TreeNode2 treeNode, HashMap input) {
        node = treeNode;
        map = input;
    }
}
