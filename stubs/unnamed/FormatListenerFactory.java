package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class FormatListenerFactory extends MemoProvider {
    private static final Object[] NO_INPUTS = {};

    public final Object[] inputs;

    public FormatListenerFactory(Object module, Object input1, Object input2, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1, input2};
    }

    public FormatListenerFactory(Object module, Object input1, Object input2, Object input3, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1, input2, input3};
    }
}
