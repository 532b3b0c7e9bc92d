/*
 * Receives service-binding progress on whatever thread reports it and posts a ServiceBindingTask
 * to the host's handler. dispatchResult looks up the client connection for sessionKey and delivers
 * the result to it, doing nothing when no connection is registered.
 */
package unnamed;

import java.util.Set;

public final class SubscriptionHandler implements com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks {
  public final ClientHost host;
  public AccountAccessor currentSession;
  public Set pending;
  public boolean cancelled;
  public final Api.Client callback;
  public final ClientKey sessionKey;

  public SubscriptionHandler(ClientHost host, Api.Client callback, ClientKey sessionKey) {
    this.host = host;
    this.currentSession = null;
    this.pending = null;
    this.cancelled = false;
    this.callback = callback;
    this.sessionKey = sessionKey;
  }

  @Override
  public void onReportServiceBinding(final com.google.android.gms.common.ConnectionResult result) {
    host.handler.post(new ServiceBindingTask(this, result));
  }

  public void dispatchResult(final com.google.android.gms.common.ConnectionResult result) {
    final ClientConnection subscription = host.clients.get(sessionKey);
    if (subscription != null) {
      subscription.deliver(result);
    }
  }
}
