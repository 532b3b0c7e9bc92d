package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items under a root (a show's seasons and their episodes), walked depth first: each node
 * knows its parent, so the path from the root's level down to a node can be told.
 */
public final class ItemTree {
    public final VodItem root;
    public final List<Node> nodes = new ArrayList<>();
    /**
     * Told of an item offered from the tree (LambdaTask2 kind 1, which names the tree ItemSource
     * as DelayedPostTask does); only its reader is in the tree: nothing sets it.
     */
    public kotlin.jvm.functions.Function1 itemListener;

    public ItemTree(VodItem root) {
        this.root = root;
        add(root, null);
    }

    private void add(VodItem item, Node parent) {
        for (VodItem child : new ArrayList<>(item.children)) {
            Node node = new Node(child, parent);
            nodes.add(node);
            add(child, node);
        }
    }

    /** The first node of the item, by identity or equality; null when it is not in the tree. */
    public Node findNode(VodItem item) {
        for (Node node : nodes) {
            if (node.item == item || node.item.equals(item)) {
                return node;
            }
        }
        return null;
    }

    /** The items from the root's child down to the node; empty for no node. */
    public List<VodItem> pathOf(Node node) {
        List<VodItem> path = new ArrayList<>();
        for (Node n = node; n != null; n = n.parent) {
            path.add(n.item);
        }
        Collections.reverse(path);
        return path;
    }

    public static final class Node {
        public final VodItem item;
        public final Node parent;

        public Node(VodItem item, Node parent) {
            this.item = item;
            this.parent = parent;
        }
    }
}
