package unnamed;

/**
 * A helper's run in the constraint solver copy (barriers, guidelines' references): it has no size
 * of its own, so path lengths stop at it.
 */
public class StartNode extends WidgetRun {
    public StartNode(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void apply() {
    }

    @Override
    public void applyToWidget() {
    }

    @Override
    public void clear() {
        runGroup = null;
        start.clear();
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }
}
