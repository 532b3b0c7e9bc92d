package unnamed;

public final class DeferredInvoker implements Action {
    public final EndpointConfigCallback action;
    public final EndpointConfig argument;

    public DeferredInvoker(EndpointConfigCallback action, EndpointConfig argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(argument);
        return UnitObject.instance;
    }
}
