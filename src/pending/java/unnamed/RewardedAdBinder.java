/*
 * A client proxy for a remote rewarded-ad interface over Binder. Each method writes its arguments
 * into a request parcel and sends it with a fixed transaction code. Only getVideoController reads
 * a reply.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdBinder extends RemoteProxy implements AdServiceBinder {
   public RewardedAdBinder(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 1);
   }

   @Override
   public final void setListener(IObjectWrapper listener) throws RemoteException {
      Parcel data = this.newRequest();
      ParcelUtil.writeStrongInterface(data, listener);
      // Transaction codes must match the remote side's numbering. Here 5 sets the listener, 2 the
      // full-screen callback, 14 and 1 the two load calls, and 12 the controller query.
      this.transactVoid(data, 5);
   }

   @Override
   public final void setFullScreenCallback(IPlayerService callback) throws RemoteException {
      Parcel data = this.newRequest();
      ParcelUtil.writeStrongInterface(data, callback);
      this.transactVoid(data, 2);
   }

   @Override
   public final void loadAd(ServiceRequest request, LoadCallback callback) throws RemoteException {
      Parcel data = this.newRequest();
      // The request is written before the callback, because the remote side reads arguments in the
      // order they were written.
      ParcelUtil.writeParcelable(data, request);
      ParcelUtil.writeStrongInterface(data, callback);
      this.transactVoid(data, 14);
   }

   @Override
   public final void loadAdWithRequest(ServiceRequest request, LoadCallback callback) throws RemoteException {
      Parcel data = this.newRequest();
      ParcelUtil.writeParcelable(data, request);
      ParcelUtil.writeStrongInterface(data, callback);
      this.transactVoid(data, 1);
   }

   @Override
   public final ResponseInfo getVideoController() throws RemoteException {
      Parcel reply = this.transactForResult(this.newRequest(), 12);
      // The reply's strong binder is converted to an interface before the reply parcel is
      // recycled.
      ResponseInfo info = ResponseInfoStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return info;
   }
}
