/*
 * Receiving side of a Binder listener: code 1 is decoded into a string and two object wrappers,
 * passed to onEvent, and answered with a no-exception reply.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedVideoListenerStub extends RemoteStub implements RewardedVideoListener {
   public RewardedVideoListenerStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      if (code == 1) {
         String name = data.readString();
         IObjectWrapper callback = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
         IObjectWrapper secondCallback = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
         // Read order must match the sender: string, then two binders, with nothing left over.
         ParcelUtils.assertNoMoreData(data);
         onEvent(name, callback, secondCallback);
         reply.writeNoException();
         return true;
      }
      // Other codes return false and count as unhandled.
      return false;
   }
}
