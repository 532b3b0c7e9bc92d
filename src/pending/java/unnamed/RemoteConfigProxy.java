package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteConfigProxy extends RemoteProxy {
    public RemoteConfigProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final Callback32 getConfig() throws RemoteException {
        return UtilityAdapter.readCallback(transactForResult(newRequest(), 20));
    }
}
