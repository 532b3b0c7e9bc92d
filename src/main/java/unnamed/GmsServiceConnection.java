/*
 * Bridges Android service binding callbacks to a ServiceClient. On connect it stores a broker
 * proxy under the client's serviceLock and posts message 7, carrying a ServiceConnectedEvent, to
 * the client's handler. On disconnect it clears the proxy under the same lock and posts message 6.
 * A null binder on connect posts message 4 instead, or message 5 with restartRequested set when
 * the client's connectionState is 3.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final ServiceClient owner;
    public final int clientId;

    public GmsServiceConnection(ServiceClient client, int pid) {
        this.owner = client;
        this.clientId = pid;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceClient owner = this.owner;
        if (service == null) {
            int state;
            // The state is read under stateLock, and the choice of message is made after the lock
            // is released.
            synchronized (owner.stateLock) {
                state = owner.connectionState;
            }
            int cmd = 4;
            if (state == 3) {
                owner.restartRequested = true;
                cmd = 5;
            }
            owner.handler.sendMessage(owner.handler.obtainMessage(cmd, owner.requestCounter.get(), 16));
            return;
        }
        synchronized (owner.serviceLock) {
            // queryLocalInterface returns an implementation only when the binder lives in this
            // process; an existing ServiceBrokerProxy is reused, and any other result is replaced
            // by a proxy wrapping the binder.
            IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (local == null || !(local instanceof ServiceBrokerProxy)) {
                local = new ServiceBrokerProxy(service);
            }
            owner.service = (ServiceBrokerProxy) local;
        }
        ServiceClient client = this.owner;
        int pid = this.clientId;
        ServiceConnectedEvent listener = new ServiceConnectedEvent(client, 0, null);
        client.handler.sendMessage(client.handler.obtainMessage(7, pid, -1, listener));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceClient client = this.owner;
        synchronized (client.serviceLock) {
            client.service = null;
        }
        ServiceClient target = this.owner;
        int pid = this.clientId;
        target.handler.sendMessage(target.handler.obtainMessage(6, pid, 1));
    }
}
