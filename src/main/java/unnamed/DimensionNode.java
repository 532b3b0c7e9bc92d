package unnamed;

/** The size node of a widget run in the constraint solver copy; wrapValue is the size the widget wraps its content to. */
public class DimensionNode extends DependencyNode {
    public int wrapValue;

    public DimensionNode(WidgetRun run) {
        super(run);
    }
}
