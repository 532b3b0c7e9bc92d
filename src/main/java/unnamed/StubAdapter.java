package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Stand-in for the ad SDK's internals: the binder side of a unified native ad mapper
 * (IUnifiedNativeAdMapper), the calls the ad view makes on a mediated native ad. Its calls are
 * made on the object directly in this process, so no transaction is dispatched here.
 */
public abstract class StubAdapter extends RemoteStub {
    public StubAdapter(String descriptor) {
        super(descriptor);
    }

    public abstract float getMediaContentAspectRatio();

    public abstract void untrackView(IObjectWrapper view);

    public abstract double getStarRating();

    public abstract Bundle getExtras();

    public abstract float getDuration();

    public abstract VideoControlService getVideoController();

    public abstract AppSetIdService getAdChoicesInfo();

    public abstract IObjectWrapper getMediaViewContent();

    public abstract IObjectWrapper getAdChoicesView();

    public abstract String getBody();

    public abstract IObjectWrapper getNativeAdObject();

    public abstract String getAdvertiser();

    public abstract String getHeadline();

    public abstract void handleClick(IObjectWrapper view);

    public abstract String getPrice();

    public abstract String getStore();

    public abstract List getImages();

    public abstract boolean getOverrideClickHandling();

    public abstract float getCurrentTime();

    public abstract void trackViews(IObjectWrapper view, IObjectWrapper clickableAssets, IObjectWrapper nonClickableAssets);

    public abstract String getCallToAction();

    public abstract void recordImpression();

    public abstract boolean getOverrideImpressionRecording();
}
