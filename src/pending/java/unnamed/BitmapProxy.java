package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final  class BitmapProxy extends nv5 implements ax9 {
    public BitmapProxy(IBinder binder,String  descr) {
        super(binder,descr);
    }

    @Override
    public final Bitmap z0(final Uri uri) throws RemoteException {
        Parcel requestData = h();

        tc7.b(requestData, uri);
        Parcel reply = I(requestData,1);
        Bitmap resultBitmap = tc7.a(reply, Bitmap.CREATOR);
        reply.recycle();
        return resultBitmap;
    }
}
