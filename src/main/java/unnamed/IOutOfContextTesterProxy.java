/*
 * A proxy that sends one call, code 1, to the remote IOutOfContextTester binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IOutOfContextTesterProxy extends RemoteProxy implements OutOfContextTester {

  public final void sendTestRequest(String htmlId, NativeAdInterface panelWrapper, NativeAdInterface configWrapper) throws RemoteException {
    Parcel parcel = newRequest();
    // The id string goes first, then the two interfaces in argument order, and the remote side has
    // to read them in this order.
    parcel.writeString(htmlId);
    ParcelUtil.writeInterface(parcel, panelWrapper);
    ParcelUtil.writeInterface(parcel, configWrapper);
    transactVoid(parcel, 1);
  }

  public IOutOfContextTesterProxy(IBinder src) {
    super(src, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 1);
  }
}
