package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

/** A remote service that loads the image at a Uri into a bitmap (BitmapProxy is its binder proxy; call code 1). */
public interface RemoteBitmapLoader extends IInterface {
    Bitmap loadBitmap(Uri uri) throws RemoteException;
}
