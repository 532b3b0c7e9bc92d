/*
 * Binder proxy for RemoteCallback2: notifyEvent calls transactVoid with a new request and 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceProxy2 extends RemoteProxy implements RemoteCallback2 {

	@Override
	public final void notifyEvent() throws RemoteException {
		this.transactVoid(newRequest(), 1);
	}

	public ServiceProxy2(IBinder binder, String desc, int sid) {
		super(binder, desc, sid);
	}
}
