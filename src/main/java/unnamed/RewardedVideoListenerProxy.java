/*
 * Client side of a Binder interface that implements PlaybackControl. Each method takes a request
 * parcel from newRequest, writes any argument and hands it to transactVoid with its own
 * transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedVideoListenerProxy extends RemoteProxy implements PlaybackControl {
   public RewardedVideoListenerProxy(IBinder binder) {
      // Codes 1 to 8 map one-to-one onto the methods below, and the receiving side must use the
      // same numbering and descriptor.
      super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener", 1);
   }

   @Override
   public final void stop() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 4);
   }

   @Override
   public final void pause() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 1);
   }

   @Override
   public final void resume() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 6);
   }

   @Override
   public final void release() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 2);
   }

   @Override
   public final void reset() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 8);
   }

   @Override
   public final void prepare() throws RemoteException {
      Parcel request = this.newRequest();
      this.transactVoid(request, 3);
   }

   @Override
   public final void seekTo(int value) throws RemoteException {
      Parcel request = this.newRequest();
      // The int is the only payload written, so the receiver reads exactly one int for code 7.
      request.writeInt(value);
      this.transactVoid(request, 7);
   }

   @Override
   public final void setCallback(RewardItem item) throws RemoteException {
      Parcel request = this.newRequest();
      // The reward item is the only payload, written by ParcelUtil.writeParcelable for code 5.
      ParcelUtil.writeParcelable(request, item);
      this.transactVoid(request, 5);
   }
}
