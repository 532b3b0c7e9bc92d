/*
 * Binder-backed remote proxy that is also an IInterface, passing its binder, descriptor and
 * transaction code to RemoteProxy unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinder extends RemoteProxy implements IInterface {
    public ServiceBinder(IBinder binder, String descriptor, int transactionCode) {
        super(binder, descriptor, transactionCode);
    }
}
