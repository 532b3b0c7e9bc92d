package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteInfoProxy extends BinderProxy implements RemoteInterface {

    public RemoteInfoProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final Callback32 getInfo() throws RemoteException {
        return CallbackReader.readCallback(transactAndReadReply(obtainData(), 2));
    }
}
