package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the service side of an RTB adapter callback (its
 * descriptor given), told the response that ends a load. The binder's transactions are not
 * unpacked here; local callers call it directly.
 */
public abstract class StubBase extends RemoteStub {
    public StubBase(String descriptor) {
        super(descriptor);
    }

    public abstract void handleResponse(ResponseInfoParcel response) throws RemoteException;
}
