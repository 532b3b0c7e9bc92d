/*
 * Holds a tree of paths, where each Node keeps its own path and a list of child nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A folder tree of paths. */
public final class Folders {
    private Folders() {
    }

    public static final class Node {
        public final String path;
        /**
         * Starts empty and is mutable, so children are added straight to this list.
         */
        public final List<Node> children = new ArrayList<>();

        public Node(String path) {
            this.path = path;
        }
    }
}
