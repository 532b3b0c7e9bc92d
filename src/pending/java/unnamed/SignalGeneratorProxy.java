/*
 * A client-side proxy: generateSignals writes its three arguments into a request parcel and sends
 * it through the given IBinder.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignalGeneratorProxy extends RemoteProxy implements SignalGenerator {

    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator", 1);
    }

    @Override // unnamed.SignalGenerator
    public final void generateSignals(IObjectWrapper iObjectWrapper, SignalRequest signalGenerationRequest, SignalCallback iSignalGenerationCallback) throws RemoteException {
        Parcel newRequest = newRequest();
        // The arguments are written in the order wrapper, request, callback, which the receiving
        // side must read in the same order; the parcel is then passed to transactVoid with code 1.
        ParcelUtil.writeInterface(newRequest, iObjectWrapper);
        ParcelUtil.writeParcelable(newRequest, signalGenerationRequest);
        ParcelUtil.writeInterface(newRequest, iSignalGenerationCallback);
        transactVoid(newRequest, 1);
    }
}
