package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

/** A remote service that loads the image at a Uri into a bitmap (BitmapProxy is its binder proxy; call code 1). */
public interface ax9 extends IInterface {
    Bitmap z0(Uri uri) throws RemoteException;
}
