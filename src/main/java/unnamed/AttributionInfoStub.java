/*
 * Binder stub for an attribution-info interface: asInterface turns a binder into an
 * AppSetIdService, and handleTransaction answers incoming calls by their code. For each handled
 * call it writes a no-exception marker and then the result into the reply parcel.
 */
package unnamed;

import java.util.ArrayList;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AttributionInfoStub extends RemoteStub implements AppSetIdService {
    /**
     * A null binder gives null. A binder that already holds a same-process implementation is
     * returned as is. Any other binder is wrapped in an AttributionInfoProxy.
     */
    public static AppSetIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (localInterface instanceof AppSetIdService) {
            return (AppSetIdService) localInterface;
        }
        return new AttributionInfoProxy(iBinder);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Code 2 replies with the string from getAppSetId and code 3 with the list from
        // getSignals. Any other code returns false, so the call counts as unhandled.
        if (i == 2) {
            String text = getAppSetId();
            parcel2.writeNoException();
            parcel2.writeString(text);
        } else {
            if (i != 3) {
                return false;
            }
            ArrayList entries = getSignals();
            parcel2.writeNoException();
            parcel2.writeList(entries);
        }
        return true;
    }

    public AttributionInfoStub(String str) {
        super(str);
    }
}
