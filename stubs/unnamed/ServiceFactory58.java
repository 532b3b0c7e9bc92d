package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class ServiceFactory58 extends MemoProvider {
    public final Object[] inputs;

    public ServiceFactory58(Object module, Object input1, Object input2, Object input3, Object input4, Object input5, Object input6, Object input7, Object input8) {
        super(0, module);
        this.inputs = new Object[] {input1, input2, input3, input4, input5, input6, input7, input8};
    }
}
