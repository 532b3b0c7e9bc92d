package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** An ad's media, as the ad service hands it over: its size in pixels and its wrapped drawable. */
public interface MediaContent extends IInterface {
    NativeAdInterface getNativeAd() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
