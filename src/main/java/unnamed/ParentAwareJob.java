/*
 * Job that, after initParentJob(null), climbs the chain of parent handles and records whether any
 * ancestor handles exceptions. handlesException returns that recorded value, and onCancelComplete
 * always returns true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ParentAwareJob extends JobBase {
    /**
     * Fixed in the constructor and returned unchanged by handlesException.
     */
    public final boolean cancelled;
    public ParentAwareJob() {
        super(true);
        boolean handles = false;
        initParentJob(null);
        AtomicReferenceFieldUpdater updater = JobBase.parentHandleUpdater;
        JobHandle handle = (JobHandle) updater.get(this);
        HandleNode node;
        // Only a ChildNode handle leads to a parent job; any other handle leaves node null and the
        // result false.
        if (handle instanceof ChildNode) {
            node = (ChildNode) handle;
        } else {
            node = null;
        }
        if (node != null) {
            JobBase parent = node.job;
            if (parent != null) {
                // Walk up the parent chain until a job that handles exceptions is found
                do {
                    if (parent.handlesException()) {
                        handles = true;
                        break;
                    }
                    // Each step reads the current parent's own handle through the same updater to
                    // find the next job up.
                    JobHandle parentHandle = (JobHandle) updater.get(parent);
                    HandleNode parentNode;
                    if (parentHandle instanceof ChildNode) {
                        parentNode = (ChildNode) parentHandle;
                    } else {
                        parentNode = null;
                    }
                    // The chain ends at a job whose handle is not a ChildNode.
                    if (parentNode == null) {
                        break;
                    }
                    parent = parentNode.job;
                } while (parent != null);
            }
        }
        // Example: this job under A (false) under B (true) stores true; a chain that ends before
        // any true stores false.
        this.cancelled = handles;
    }

    @Override
    public final boolean handlesException() {
        return this.cancelled;
    }

    @Override
    public final boolean onCancelComplete() {
        return true;
    }
}
