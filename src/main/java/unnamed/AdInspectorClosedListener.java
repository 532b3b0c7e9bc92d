package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Told when the ad inspector screen closes, with the error it closed on, if any. */
public interface AdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(ResponseInfoParcel error) throws RemoteException;
}
