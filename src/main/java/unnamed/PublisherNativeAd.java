/*
 * Adapts a remote AdInterface delegate to the NativeAd API. The constructor eagerly copies images
 * and media contents into local lists, wrapping each IBinder entry in a proxy. Each getter then
 * forwards to the delegate. Every remote call catches RemoteException, logs it and falls back to
 * null or skips the item, so a failing delegate yields a partly filled ad instead of an exception.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class PublisherNativeAd extends NativeAd {
    public final AdInterface delegate;
    /**
     * Filled only in the constructor. A RemoteException partway through stops filling but keeps
     * the entries already added.
     */
    public final ArrayList images = new ArrayList<>();
    public final ArrayList mediaContents = new ArrayList<>();

    public PublisherNativeAd(AdInterface adInterface) {
        this.delegate = adInterface;
        try {
            // Each remote lookup has its own try block, so if getImages fails, media, ad choices
            // and icon are still read.
            List images = adInterface.getImages();
            if (images != null) {
                for (Object obj : images) {
                    // Entries that are not IBinder map to null, and the check below drops them.
                    AdChoices image = obj instanceof IBinder ? NativeAdImageProxy.asInterface((IBinder) obj) : null;
                    if (image != null) {
                        this.images.add(new NativeImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdsLogBase.logError("", e);
        }
        try {
            List mediaList = this.delegate.getMediaList();
            if (mediaList != null) {
                for (Object obj2 : mediaList) {
                    IStatsProvider media = obj2 instanceof IBinder ? MediaContentProxy.asInterface((IBinder) obj2) : null;
                    if (media != null) {
                        this.mediaContents.add(new NativeMediaContent(media));
                    }
                }
            }
        } catch (RemoteException e2) {
            AdsLogBase.logError("", e2);
        }
        try {
            AdChoices adChoices = this.delegate.getAdChoices();
            if (adChoices != null) {
                new NativeImage(adChoices);
            }
        } catch (RemoteException e3) {
            AdsLogBase.logError("", e3);
        }
        try {
            if (this.delegate.getIcon() != null) {
                new NativeImageList(this.delegate.getIcon());
            }
        } catch (RemoteException e4) {
            AdsLogBase.logError("", e4);
        }
    }

    /**
     * Returns the call-to-action text, or null after logging when the remote call fails.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String a() {
        try {
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdsLogBase.logError("", e);
            return null;
        }
    }

    /**
     * Returns the body text, or null after logging when the remote call fails.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String b() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            AdsLogBase.logError("", e);
            return null;
        }
    }

    /**
     * Returns null both when the delegate has no ad info and when the call fails; otherwise the
     * info is wrapped.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final ResponseInfoWrapper c() {
        ResponseInfo responseInfo;
        try {
            responseInfo = this.delegate.getAdInfo();
        } catch (RemoteException e) {
            AdsLogBase.logError("", e);
            responseInfo = null;
        }
        if (responseInfo != null) {
            return new ResponseInfoWrapper(responseInfo);
        }
        return null;
    }

    /**
     * Returns the delegate's wrapped media view, or null when the remote call fails.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final IObjectWrapper d() {
        try {
            return this.delegate.getWrappedMediaView();
        } catch (RemoteException e) {
            AdsLogBase.logError("", e);
            return null;
        }
    }

    /**
     * Forwards the bundle as an impression. A failure is logged with a message and never thrown.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void recordEvent(Bundle bundle) {
        try {
            this.delegate.logImpression(bundle);
        } catch (RemoteException e) {
            AdsLogBase.logError("Failed to record native event", e);
        }
    }
}
