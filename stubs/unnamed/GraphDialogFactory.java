package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class GraphDialogFactory extends MemoProvider {
    public final Object[] inputs;
    /** The graph's switch for this binding, kept as given. */
    public final boolean flag;

    public GraphDialogFactory(Object module, Object input1, int kind, boolean flag) {
        super(kind, module);
        this.inputs = new Object[] {input1};
        this.flag = flag;
    }
}
