package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** A native custom-template ad's binder interface (INativeCustomTemplateAd), whose calls NativeCustomTemplateAdProxy makes. */
public interface CustomTemplateAdInterface extends IInterface {
    String getCustomTemplateId() throws RemoteException;

    NativeAdInterface getMediaView() throws RemoteException;

    boolean isViewVisible(NativeAdInterface nativeAdInterface) throws RemoteException;
}
