/*
 * Binder proxy that reads two version strings from a remote service. Each getter sends a new
 * request with its transaction code (2 for the adapter version, 1 for the SDK version), reads one
 * string from the reply and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MobileAdsInfoProxy extends RemoteProxy implements VersionInfoService {
   @Override
   public final String getAdapterVersion() throws RemoteException {
      Parcel parcel = this.transactForResult(this.newRequest(), 2);
      String result = parcel.readString();
      parcel.recycle();
      return result;
   }

   @Override
   public final String getSdkVersion() throws RemoteException {
      Parcel parcel = this.transactForResult(this.newRequest(), 1);
      String result = parcel.readString();
      parcel.recycle();
      return result;
   }

   public MobileAdsInfoProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
