/*
 * Client-side proxy that asks a remote binder for a bitmap. loadBitmap writes the Uri into a new
 * request parcel, sends transaction code 1, reads a Bitmap from the reply and recycles the reply
 * before returning.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final  class BitmapProxy extends RemoteProxy implements RemoteBitmapLoader {
    public BitmapProxy(IBinder binder,String  descr) {
        super(binder,descr);
    }

    @Override
    public final Bitmap loadBitmap(final Uri uri) throws RemoteException {
        Parcel requestData = newRequest();

        ParcelUtil.writeParcelable(requestData, uri);
        Parcel reply = transact(requestData,1);
        Bitmap resultBitmap = ParcelReader.read(reply, Bitmap.CREATOR);
        reply.recycle();
        return resultBitmap;
    }
}
