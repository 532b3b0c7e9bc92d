/*
 * Declares a binder-facing ad service, so every call may cross a process boundary and can throw
 * RemoteException. One call loads an ad for a template id with a load listener and messenger,
 * another loads a native ad from a binder and request config, and one returns a settings
 * interface. The others hand over version info or register listeners and callbacks that the
 * service can later call back on.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface {
   void loadAd(String templateId, AdLoadListener loadListener, RemoteMessenger messenger) throws RemoteException;

   void loadNativeAd(ServiceBinder binder, AdRequestConfig config) throws RemoteException;

   RemoteServiceInterface getSettings() throws RemoteException;

   void setVersionInfo(VersionInfo info) throws RemoteException;

   void setConsentListener(ConsentListener listener) throws RemoteException;

   void setCustomRenderListener(ICallbackService listener) throws RemoteException;

   void setFullScreenListener(FullScreenListener listener) throws RemoteException;

   void setAppEventListener(NativeAdOptionsParcel options) throws RemoteException;

   void setNativeAdListener(NativeAdListener listener) throws RemoteException;

   void setRewardListener(ClientProxy2 listener) throws RemoteException;

   void setVideoListener(VideoListener listener) throws RemoteException;

   void setAdMetadataListener(AdMetadataListener listener) throws RemoteException;

   void setPublisherCallback(CorrelationIdProviderProxy callback) throws RemoteException;
}
