package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The remote side of an ad's attribution info, answering with the codes that AttributionInfoStub
 * handles: 2 for its text, 3 for its list of entries.
 */
public final class AttributionInfoProxy extends RemoteProxy implements AppSetIdService {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 1);
    }

    @Override
    public final String getAppSetId() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 2);
        String text = reply.readString();
        reply.recycle();
        return text;
    }

    @Override
    public final ArrayList getSignals() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 3);
        ArrayList entries = reply.readArrayList(ParcelUtil.classLoader);
        reply.recycle();
        return entries;
    }
}
