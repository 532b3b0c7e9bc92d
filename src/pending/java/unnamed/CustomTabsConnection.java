/*
 * Keeps the service handle and a session from a Custom Tabs service connection, asking the service
 * to warm up as soon as it connects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Custom Tabs service connection: warms up the service once connected and
 * opens a session on it.
 */
public final class CustomTabsConnection extends TabsServiceConnection {

    public final AtomicBoolean warmedUp = new AtomicBoolean(false);
    public RateLimiter client;
    public ServiceCaller session;
    public SessionHolder clientHandle;
    public Context context;

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, SessionHolder clientHandle) {
        this.clientHandle = clientHandle;
        try {
            // A RemoteException from warmup is swallowed, so a failed warmup still leads to
            // session creation.
            clientHandle.service.warmup();
        } catch (RemoteException e) {
            // ignored
        }
        // ConnectionCallback receives this connection, so session callbacks can reach the fields
        // set here.
        this.session = clientHandle.createSession(new ConnectionCallback(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Both are cleared on disconnect, so any user of session or clientHandle must expect null
        // between connections.
        this.clientHandle = null;
        this.session = null;
    }
}
