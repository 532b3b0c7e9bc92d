package unnamed;

/**
 * A binding of the app's component graph (a stand-in for the generated factory) that no module
 * backs: it gives no value; kind tells which binding it is.
 */
public final class GraphTaskFactory extends MemoProvider {
    public final Object[] inputs;

    public GraphTaskFactory(int kind) {
        super(kind, null);
        this.inputs = new Object[] {};
    }
}
