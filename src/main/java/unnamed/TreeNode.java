/*
 * Tree node of typed boxes that keeps leaf and container children in two lists and finds the first
 * child of a given type by linear scan.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeNode extends BoxNode {
    public final long sequence;
    public final ArrayList leaves;
    public final ArrayList containers;

    public TreeNode(int type, long sequence) {
        super(type);
        this.sequence = sequence;
        leaves = new ArrayList<>();
        containers = new ArrayList<>();
    }

    public final TreeNode findContainer(int type) {
        ArrayList containers = this.containers;
        int size = containers.size();
        for (int i = 0; i < size; i++) {
            // Every entry in containers must be a TreeNode and every entry in leaves a TrackBox,
            // since the casts fail otherwise; with no match the result is null.
            TreeNode node = (TreeNode) containers.get(i);
            if (node.type == type) {
                return node;
            }
        }
        return null;
    }

    public final TrackBox findLeaf(int type) {
        ArrayList leaves = this.leaves;
        int size = leaves.size();
        for (int i = 0; i < size; i++) {
            TrackBox leaf = (TrackBox) leaves.get(i);
            if (leaf.type == type) {
                return leaf;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Prints the type name and both child lists, each child through its own toString.
        return BoxNode.typeName(type) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: "
                + Arrays.toString(containers.toArray());
    }
}
