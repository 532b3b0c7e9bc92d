package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
