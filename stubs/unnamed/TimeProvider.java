package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class TimeProvider extends MemoProvider {
    public final Object[] inputs;

    public TimeProvider(Object module, Object input1, Object input2, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1, input2};
    }

    /** The binding as the usage logger takes it (ServiceProvider2 kind 1): a version source over its value. */
    @Override
    public TimeSourceProvider create() {
        return new TimeSourceProvider(this);
    }
}
