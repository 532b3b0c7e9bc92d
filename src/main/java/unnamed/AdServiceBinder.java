/*
 * Declares the calls a remote ad object answers over Binder: loading with a ServiceRequest and a
 * LoadCallback, registering listener and callback objects, showing the ad with a wrapped object,
 * muting, and reading its extras, info, adapter class name and ready state. Each method declares
 * RemoteException, which callers must handle when the other side fails or its process dies.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceBinder extends IInterface {

    Bundle getExtras() throws RemoteException;

    void setListener(IObjectWrapper listener) throws RemoteException;

    void setFullScreenCallback(IPlayerService callback) throws RemoteException;

    AdInfo getInfo() throws RemoteException;

    void setMuted(boolean z) throws RemoteException;

    void loadAd(ServiceRequest adRequestParcel, LoadCallback callback) throws RemoteException;

    void setPublisherListener(PublisherListener listener) throws RemoteException;

    void showAd(IObjectWrapper iObjectWrapper, boolean z) throws RemoteException;

    void setPaidEventListener(RemoteCallback listener) throws RemoteException;

    void loadAdWithRequest(ServiceRequest adRequestParcel, LoadCallback callback) throws RemoteException;

    void setAdListener(AdListener listener) throws RemoteException;

    void setRewardListener(ParcelablePair listener) throws RemoteException;

    ResponseInfo getVideoController() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    boolean isReady() throws RemoteException;
}
