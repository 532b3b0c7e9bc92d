/*
 * Resolves a widget run's positions once each. resolve fixes the value and notifies the
 * dependents. Each dependent's update waits until all of its targets are resolved. It then either
 * hands off to its WidgetRun or, with exactly one non-dimension target, resolves to that target's
 * value plus a margin. clear resets the node for another pass.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One position of a widget run (start, end, baseline) in the constraint solver copy: it resolves
 * from its targets plus a margin and then tells the nodes and runs that depend on it.
 */
public class DependencyNode extends Dependency implements DependencyContext {
    public WidgetRun run;
    public int value;
    public int margin;
    public int marginFactor = 1;
    public DimensionNode marginDependency;
    public boolean resolved;
    public boolean ready;
    public boolean delegateToWidgetRun;
    public DependencyContext updateDelegate;
    public ArrayList<DependencyNode> targets = new ArrayList<>();
    public ArrayList<DependencyContext> dependencies = new ArrayList<>();

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        // Loops over a copy, so dependents added while notifying cannot break the loop.
        for (DependencyContext dependency : new ArrayList<>(dependencies)) {
            dependency.update(this);
        }
    }

    @Override
    public void update(Dependency dependency) {
        // Any unresolved target ends this update with no effect.
        for (DependencyNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        ready = true;
        if (updateDelegate != null) {
            updateDelegate.update(this);
        }
        if (delegateToWidgetRun) {
            run.update(this);
            return;
        }
        DependencyNode target = null;
        int count = 0;
        for (DependencyNode node : targets) {
            if (!(node instanceof DimensionNode)) {
                target = node;
                count++;
            }
        }
        // Example: one start target resolved at 40 with margin 8 gives 48. A marginDependency of
        // 10 with marginFactor -1 makes margin -10, giving 30. Two non-dimension targets resolve
        // nothing here.
        if (target != null && count == 1 && target.resolved) {
            if (marginDependency != null) {
                if (!marginDependency.resolved) {
                    return;
                }
                margin = marginFactor * marginDependency.value;
            }
            resolve(target.value + margin);
        }
        if (updateDelegate != null) {
            updateDelegate.update(this);
        }
    }

    /**
     * A dependent added after resolution is updated at once, because resolve's notification has
     * already passed.
     */
    public void addDependency(DependencyContext dependency) {
        dependencies.add(dependency);
        if (resolved) {
            dependency.update(this);
        }
    }

    /**
     * margin, marginFactor, marginDependency and updateDelegate survive the reset.
     */
    public void clear() {
        targets.clear();
        dependencies.clear();
        resolved = false;
        value = 0;
        ready = false;
        delegateToWidgetRun = false;
    }
}
