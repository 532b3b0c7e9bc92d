package unnamed;

/**
 * The solving run of one widget along one axis in the constraint solver copy: start and end
 * nodes, the size node, and how the widget's size behaves.
 */
public abstract class WidgetRun implements DependencyContext {
    public enum RunType { NONE, START, END, CENTER }

    public ConstraintWidget widget;
    public Object runGroup;
    public ConstraintWidget.DimensionBehaviour dimensionBehavior;
    public DimensionNode dimension = new DimensionNode(this);
    public DependencyNode start = new DependencyNode(this);
    public DependencyNode end = new DependencyNode(this);
    public RunType runType = RunType.NONE;
    public int matchConstraintsType;
    public boolean resolved;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public abstract void apply();

    public abstract void applyToWidget();

    public abstract void clear();

    public abstract boolean supportsWrapComputation();

    @Override
    public void update(Dependency dependency) {
    }

    /** The baseline node of this run; only a vertical run has one. */
    public DependencyNode getBaseline() {
        return null;
    }

    /** The size this run wraps to: the resolved size, else 0. */
    public long getLength() {
        return dimension.resolved ? dimension.value : 0;
    }

    /** The node of the run that the anchor's target side belongs to. */
    public static DependencyNode getTarget(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget widget = target.owner;
        switch (target.type) {
            case LEFT:
                return widget.horizontalRun.start;
            case RIGHT:
                return widget.horizontalRun.end;
            case TOP:
                return widget.verticalRun.start;
            case BOTTOM:
                return widget.verticalRun.end;
            case BASELINE:
                return widget.verticalRun.getBaseline();
            default:
                return null;
        }
    }

    public static void addTarget(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /** Links node to target at factor times the dimension's value, once that dimension resolves. */
    public final void addScaledTarget(DependencyNode node, DependencyNode target, int factor, DimensionNode dimension) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = factor;
        node.marginDependency = dimension;
        target.dependencies.add(node);
        dimension.dependencies.add(node);
    }

    /**
     * Places the run between the two anchors' targets once both are resolved: a spread
     * match-constraint size takes the whole gap, and the rest of the gap is shared by the bias
     * (orientation 0 horizontal, 1 vertical).
     */
    public void updateRunCenter(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        DependencyNode startTarget = getTarget(startAnchor);
        DependencyNode endTarget = getTarget(endAnchor);
        if (startTarget == null || endTarget == null || !startTarget.resolved || !endTarget.resolved) {
            return;
        }
        int startPosition = startTarget.value + startAnchor.getMargin();
        int endPosition = endTarget.value - endAnchor.getMargin();
        if (!dimension.resolved && dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && matchConstraintsType == 0) {
            dimension.resolve(endPosition - startPosition);
        }
        if (!dimension.resolved) {
            return;
        }
        float bias = orientation == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
        if (startTarget == endTarget) {
            startPosition = startTarget.value;
            endPosition = endTarget.value;
            bias = 0.5f;
        }
        start.resolve((int) (0.5f + startPosition + (endPosition - startPosition - dimension.value) * bias));
        end.resolve(start.value + dimension.value);
    }
}
