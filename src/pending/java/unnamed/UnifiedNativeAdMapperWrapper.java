/*
 * Adapts a NativeAdMapperData to the IUnifiedNativeAdMapper binder interface by reading its fields
 * on each call. Text, extras and flags are returned as stored. The icon and images are rebuilt as
 * NativeAdImageImpl objects, the native object is wrapped in an ObjectWrapper, and the video
 * controller is read under its holder's lock. Media, timing, click, impression and view-tracking
 * calls use no delegate data beyond calling getClass on it.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Exposes a native ad mapper's data through the IUnifiedNativeAdMapper binder
 * interface.
 */
public final class UnifiedNativeAdMapperWrapper extends StubAdapter {

    /**
     * The delegate that this wrapper forwards calls to.
     */
    public final NativeAdMapperData delegate;

    public UnifiedNativeAdMapperWrapper(NativeAdMapperData delegate) {
        // The descriptor string names the binder interface this stub answers for.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.delegate = delegate;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        // getClass only throws if the delegate is null, and the ratio returned is always 0.
        this.delegate.getClass();
        return 0.0f;
    }

    @Override
    public final void untrackView(IObjectWrapper callback32) {
        // The cast throws ClassCastException if the wrapper holds anything other than a View.
        View view = (View) ObjectWrapper.unwrap(callback32);
        this.delegate.getClass();
    }

    @Override
    public final double getStarRating() {
        NativeAdMapperData adData = this.delegate;
        Double d2 = adData.starRating;
        // -1 marks a missing rating, distinct from a stored 0.0.
        if (d2 == null) {
            return -1.0d;
        }
        return d2.doubleValue();
    }

    @Override
    public final Bundle getExtras() {
        return this.delegate.extras;
    }

    @Override
    public final float getDuration() {
        this.delegate.getClass();
        return 0.0f;
    }

    @Override
    public final VideoControlService getVideoController() {
        ListenerHolder listenerHolder = this.delegate.videoController;
        if (listenerHolder == null) {
            return null;
        }
        // Reading under the holder's lock pairs with any writer that also locks it.
        synchronized (listenerHolder.lock) {
            return listenerHolder.listener;
        }
    }

    @Override
    public final AppSetIdService getAdChoicesInfo() {
        // Always null, so no AdChoices info is exposed.
        return null;
    }

    @Override
    public final IObjectWrapper getMediaViewContent() {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final NativeAdImage getIcon() {
        NativeImageData icon = this.delegate.icon;
        if (icon == null) {
            return null;
        }
        // A new image object is built from the icon's fields on every call.
        return new NativeAdImageImpl(icon.drawable, icon.uri, icon.scale, icon.width, icon.height);
    }

    @Override
    public final IObjectWrapper getAdChoicesView() {
        this.delegate.getClass();
        return null;
    }

    @Override
    public final String getBody() {
        return this.delegate.body;
    }

    @Override
    public final IObjectWrapper getNativeAdObject() {
        Object obj = this.delegate.nativeAdObject;
        // An absent native object gives null instead of a wrapper around null.
        if (obj == null) {
            return null;
        }
        return new ObjectWrapper(obj);
    }

    @Override
    public final String getAdvertiser() {
        return this.delegate.advertiser;
    }

    @Override
    public final String getHeadline() {
        return this.delegate.headline;
    }

    @Override
    public final void handleClick(IObjectWrapper callback32) {
        View view = (View) ObjectWrapper.unwrap(callback32);
        this.delegate.getClass();
    }

    @Override
    public final String getPrice() {
        return this.delegate.price;
    }

    @Override
    public final String getStore() {
        return this.delegate.store;
    }

    @Override
    public final List getImages() {
        List<AdImage> list = this.delegate.images;
        // Returns an empty list, never null, when the delegate has no images, and each call builds
        // a new list.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (AdImage image : list) {
                arrayList.add(new NativeAdImageImpl(image.getDrawable(), image.getUri(), image.getScale(), image.getWidth(), image.getHeight()));
            }
        }
        return arrayList;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.delegate.overrideClickHandling;
    }

    @Override
    public final float getCurrentTime() {
        this.delegate.getClass();
        return 0.0f;
    }

    @Override
    public final void trackViews(final IObjectWrapper wrapper, IObjectWrapper map, IObjectWrapper other) {
        // Each wrapper is unwrapped and cast, and a wrapper holding another type makes the cast
        // throw.
        HashMap hashMap = (HashMap) ObjectWrapper.unwrap(map);
        HashMap hashMap2 = (HashMap) ObjectWrapper.unwrap(other);
        final View view = (View) ObjectWrapper.unwrap(wrapper);
        this.delegate.getClass();
        if (view instanceof NativeAdContainer) {
            throw null;
        }
        if (((AdViewHolder) AdViewHolder.holders.get(view)) != null) {
            throw null;
        }
    }

    @Override
    public final String getCallToAction() {
        return this.delegate.callToAction;
    }

    @Override
    public final void recordImpression() {
        // Only calls getClass on the delegate and records nothing here.
        this.delegate.getClass();
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.delegate.overrideImpressionRecording;
    }
}
