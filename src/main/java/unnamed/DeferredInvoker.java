/*
 * Binds a function to one EndpointConfig, so a later invoke with no arguments calls it with that
 * value, discards its result and returns the unit instance.
 */
package unnamed;

public final class DeferredInvoker implements Action {
    public final kotlin.jvm.functions.Function1 action;
    public final EndpointConfig argument;

    public DeferredInvoker(kotlin.jvm.functions.Function1 action, EndpointConfig argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(argument);
        return UnitObject.instance;
    }
}
