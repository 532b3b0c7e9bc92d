package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the service side of a rewarded RTB callback (its
 * descriptor given), told the response a reward comes with. The binder's transactions are not
 * unpacked here; local callers call it directly.
 */
public abstract class BaseBinderStub extends RemoteStub {
    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }

    public abstract void onRewarded(ResponseInfoParcel response) throws RemoteException;
}
