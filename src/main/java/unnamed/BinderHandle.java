/*
 * Thin RemoteProxy subclass that passes a binder, interface descriptor and transaction code
 * unchanged to its parent constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends RemoteProxy {

    public BinderHandle(IBinder nativeBinder, String interfaceDescriptor, int transactionCode) {
        super(nativeBinder, interfaceDescriptor, transactionCode);
    }
}
