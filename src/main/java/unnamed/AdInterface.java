/*
 * Declares a binder interface (it extends IInterface) for reading a native ad from another
 * process. Its getters return the ad's text fields, star rating, icon, image and media lists,
 * click and media views wrapped as IObjectWrapper, video controller, ad-choices data and response
 * info. logImpression passes a Bundle to record an impression. Every method can throw
 * RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * 광고 인터페이스
 */
public interface AdInterface extends IInterface {

    double getStarRating() throws RemoteException;

    AppSetIdService getIcon() throws RemoteException;

    VideoControlService getVideoController() throws RemoteException;

    AdChoices getAdChoices() throws RemoteException;

    String getHeadline() throws RemoteException;

    IObjectWrapper getWrappedClickView() throws RemoteException;

    IObjectWrapper getWrappedMediaView() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getPrice() throws RemoteException;

    String getStore() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    /**
     * getImages and getMediaList return raw lists, so callers must cast each element themselves.
     */
    List getImages() throws RemoteException;

    List getMediaList() throws RemoteException;

    ResponseInfo getAdInfo() throws RemoteException;

    void logImpression(Bundle bundle) throws RemoteException;
}
