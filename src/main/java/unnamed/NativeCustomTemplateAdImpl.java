/*
 * Implements a native custom-template ad endpoint that exposes its Context wrapped in an
 * ObjectWrapper and reports the template id held by the owning AdVideoHolder. It also lets a
 * caller hand over a ViewGroup through the click handler, registering a callback with the owner's
 * event host when that succeeds.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class NativeCustomTemplateAdImpl extends NativeCustomTemplateAdStub {

    public InternalNativeAd templateListener;
    public final Context context;
    /**
     * Not final and may be null; D then returns false without registering anything.
     */
    public AdSessionConfig clickHandler;
    public final AdVideoHolder owner;

    public NativeCustomTemplateAdImpl(Context context, AdVideoHolder owner, AdSessionConfig clickHandler, InternalNativeAd templateAd) {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        this.context = context;
        this.owner = owner;
        this.clickHandler = clickHandler;
        this.templateListener = templateAd;
    }

    @Override
    public final NativeAdInterface D1() {
        return new ObjectWrapper<>(context);
    }

    @Override
    public final String getCustomTemplateId() {
        return owner.getCustomTemplateId();
    }

    @Override
    public final boolean D(NativeAdInterface iObjectWrapper) {
        // Returns false unless the unwrapped object is a ViewGroup and the click handler accepts
        // it. Only then is CustomTemplateAdCallback posted to the owner.
        final Object view = ObjectWrapper.unwrap(iObjectWrapper);
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        // Read into a local so the null check and the call use one reference.
        final AdSessionConfig handler = clickHandler;
        if (handler == null || !handler.takeOverView((ViewGroup) view, true)) {
            return false;
        }
        owner.getEventHost().register(new CustomTemplateAdCallback(this));
        return true;
    }
}
