/*
 * Ties a service callback to a MessageWriter client built through the module's builder with the
 * context, a new AdRequestConfig and the session token. onStart starts the client, onResult sends
 * each request, and onStop disconnects with an empty wrapper. Client events go to a
 * SessionListener that holds the sender.
 */
package unnamed;

import android.content.Context;

public final class RemoteSession implements ServiceCallback {
    public final long timeoutMs;
    public final MessageWriter client;

    @Override
    public final void onResult(ServiceRequest serviceRequest) {
        this.client.send(serviceRequest);
    }

    @Override
    public final void onStop() {
        ObjectWrapper messageWrapper = new ObjectWrapper<>(null);
        this.client.disconnect(messageWrapper);
    }

    @Override
    public final void onStart() {
        this.client.start();
    }

    public RemoteSession(long timeoutMs, Context context, AdEventDispatcher sender, ModuleDependencies moduleDeps, String sessionToken) {
        this.timeoutMs = timeoutMs;
        Builder rpcBuilder = moduleDeps.createBuilder();
        rpcBuilder.context = context;
        AdRequestConfig requestConfig = new AdRequestConfig();
        rpcBuilder.config = requestConfig;
        // getClass() throws NullPointerException on a null token before it is stored.
        sessionToken.getClass();
        rpcBuilder.sessionId = sessionToken;
        this.client = (MessageWriter) ((EventProvider) rpcBuilder.build().provider).createClient();
        this.client.setListener(new SessionListener(this, sender));
    }
}
