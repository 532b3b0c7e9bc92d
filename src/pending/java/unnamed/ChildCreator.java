/*
 * Creates a new child data source under a parent node each time a task is requested, sized from
 * the parent's config.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ChildCreator implements TaskProvider {
    public final ParentNode parent;
    public final String name;
    public final boolean attachParent;

    public ChildCreator(final ParentNode parent, final String name, final boolean attachParent) {
        this.parent = parent;
        this.name = name;
        this.attachParent = attachParent;
    }

    @Override
    public final DataSource3 getTask() {
        final boolean attachParent = this.attachParent;
        final ParentNode parentNode = this.parent;
        // The child sees the parent only when attachParent is set, but it is registered with the
        // parent's listeners either way; the weak reference keeps that registration from holding
        // the child alive.
        final ParentNode parent = attachParent ? parentNode : null;

        final Object tag = ChildSource.DEFAULT_TAG;
        final NodeConfig config = parentNode.config;
        final int depth = config.depth;
        final int extent = config.extent;
        final int hint = config.hint;
        final ChildSource childSource = new ChildSource(name, parent, depth, extent, hint);
        parentNode.listeners.add(new WeakReference(childSource));
        return childSource;
    }
}
