package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder for a response info into the interface: the local object, or a proxy to it. */
public final class ResponseInfoStub {
    private ResponseInfoStub() {
    }

    public static ResponseInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ResponseInfo.DESCRIPTOR);
        if (local instanceof ResponseInfo) {
            return (ResponseInfo) local;
        }
        return new ResponseInfoProxy(binder);
    }
}
