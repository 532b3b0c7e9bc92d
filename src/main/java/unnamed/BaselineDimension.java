package unnamed;

/** The baseline's offset in a vertical run of the constraint solver copy: resolves as the widget's baseline distance. */
public class BaselineDimension extends DimensionNode {
    public BaselineDimension(VerticalRun run) {
        super(run);
    }

    @Override
    public void update(Dependency dependency) {
        ((VerticalRun) run).baselineNode.margin = run.widget.baselineDistance;
        resolved = true;
    }
}
