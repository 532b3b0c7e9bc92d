/*
 * Handles binder transaction code 1 by reading one ParcelFileDescriptor, requiring that no data is
 * left, and passing it to the callback; any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public abstract class FileDescriptorStub extends RemoteStub {
   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      if (code != 1) {
         return false;
      } else {
         ParcelFileDescriptor descriptor = ParcelUtil.readParcelable(data, ParcelFileDescriptor.CREATOR);
         ParcelUtil.checkNoDataLeft(data);
         ((FileDescriptorReceiver)this).callback.onFileDescriptor(descriptor);
         return true;
      }
   }

   public FileDescriptorStub(String descriptor) {
      super(descriptor);
   }
}
