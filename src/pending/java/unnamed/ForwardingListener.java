/*
 * Connection listener that ignores the new state and the connection details, and dispatches
 * message 22 on the owner's core dispatcher for every change.
 */
package unnamed;

public final class ForwardingListener implements ConnectionManager.Listener {
    public final ConnectionOwner owner;
    public ForwardingListener(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(SessionState sessionState, ConnectionInfo connectionInfo) {
        this.owner.core.dispatcher.dispatch(22);
    }
}
