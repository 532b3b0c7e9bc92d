package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's native ad manager when no ad service can make one (the ad SDK is not
 * served): it keeps no listener and its loader loads no ad.
 */
public final class NullAdLoaderBuilder implements AdServiceInterface {
    public final NullAdLoader loader = new NullAdLoader();

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void loadAd(String templateId, AdLoadListener loadListener, RemoteMessenger messenger) {
    }

    @Override
    public void loadNativeAd(ServiceBinder binder, AdRequestConfig config) {
    }

    @Override
    public RemoteServiceInterface getSettings() {
        return this.loader;
    }

    @Override
    public void setVersionInfo(VersionInfo info) {
    }

    @Override
    public void setConsentListener(ConsentListener listener) {
    }

    @Override
    public void setCustomRenderListener(ICallbackService listener) {
    }

    @Override
    public void setFullScreenListener(FullScreenListener listener) {
    }

    @Override
    public void setAppEventListener(NativeAdOptionsParcel options) {
    }

    @Override
    public void setNativeAdListener(NativeAdListener listener) {
    }

    @Override
    public void setRewardListener(ClientProxy2 listener) {
    }

    @Override
    public void setVideoListener(VideoListener listener) {
    }

    @Override
    public void setAdMetadataListener(AdMetadataListener listener) {
    }

    @Override
    public void setPublisherCallback(CorrelationIdProviderProxy callback) {
    }

    /** The loader of NullAdLoaderBuilder: no ad service, so a request loads nothing. */
    public static final class NullAdLoader implements RemoteServiceInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getVersion() {
            return null;
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public boolean isInstalled() {
            return false;
        }

        @Override
        public void registerServiceRequest(ServiceRequest callback) {
        }

        @Override
        public void dispatch(ServiceRequest request, int timeout) {
        }
    }
}
