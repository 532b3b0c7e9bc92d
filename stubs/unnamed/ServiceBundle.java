package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is,
 * and inputs are the further providers that the graph hands it.
 */
public final class ServiceBundle extends MemoProvider {
    public final Object[] inputs;

    public ServiceBundle(Object module, Object input1, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1};
    }

    public ServiceBundle(Object module, Object input1, Object input2, int kind) {
        super(kind, module);
        this.inputs = new Object[] {input1, input2};
    }

    /** The service as ServiceFactory4 assembles it: its config and the pieces handed in with it. */
    public ServiceBundle(Object config, Object context, Object executor, Object requestInfo, Object connectionFactory, Object dataFunction, Object settings) {
        super(0, config);
        this.inputs = new Object[] {context, executor, requestInfo, connectionFactory, dataFunction, settings};
    }

    /** The bidder's service as ServiceFactory3 assembles it: the base service and the pieces handed in with it. */
    public ServiceBundle(Object serviceBase, Object context, Object timeSource, Object requestOptions, Object executor, Object uniqueID, Object eventLogger, Object requestInfo, Object successResult, Object service) {
        super(0, serviceBase);
        this.inputs = new Object[] {context, timeSource, requestOptions, executor, uniqueID, eventLogger, requestInfo, successResult, service};
    }
}
