/*
 * Passes a TaskDispatcher2 to WrappedHandle and adds nothing else.
 */
package unnamed;

public final class DelegatingHolder extends WrappedHandle {
    public DelegatingHolder(TaskDispatcher2 dispatcher) {
        super(dispatcher);
    }
}
