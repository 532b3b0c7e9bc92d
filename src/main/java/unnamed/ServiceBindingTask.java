package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hands a client's service-binding report to its connection on the API manager's handler
 * (SubscriptionHandler.onReportServiceBinding posts it): a failed binding is the connection's
 * failure; a successful one asks nothing more here, as no service is reached.
 */
public final class ServiceBindingTask implements Runnable {
    public final SubscriptionHandler handler;
    public final ConnectionResult result;

    public ServiceBindingTask(SubscriptionHandler handler, ConnectionResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        ClientConnection connection = this.handler.host.clients.get(this.handler.sessionKey);
        if (connection == null || this.result.isSuccess()) {
            return;
        }
        connection.onConnectionFailed(this.result);
    }
}
