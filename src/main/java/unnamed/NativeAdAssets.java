/*
 * Reads the assets of a native ad from an AdInterface during construction: its images, its media
 * content, an AdChoices image and its icon. Each of the four reads has its own try block, so a
 * RemoteException in one is logged through AdsLogBase.debug and the later reads still run. Images
 * and media come from lists in which IBinder elements are turned into interfaces; other elements
 * and null lists are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds native ad assets retrieved from an [AdInterface] object.
 *
 * Remote errors while reading an asset are logged and the asset is skipped.
 *
 * @property nativeAd The underlying raw ad interface used to fetch assets
 *
 * The same native ad that PublisherNativeAd builds; its images, media and AdChoices go by the names
 * that class gives them.
 */
public final class NativeAdAssets {

    public final AdInterface nativeAd;

    public final ListenerHolder videoController;

    public final ArrayList<NativeImage> images;

    public final ArrayList<NativeMediaContent> texts;

    public final NativeImage logo;

    public NativeAdAssets(AdInterface nativeAd) {
        this.nativeAd = nativeAd;
        this.videoController = new ListenerHolder();
        this.images = new ArrayList<>();
        this.texts = new ArrayList<>();
        try {
            List<?> list = this.nativeAd.getImages();
            if (list != null) {
                for (Object o : list) {
                    AdChoices image = null;
                    if (o instanceof IBinder) {
                        IBinder iBinder = (IBinder) o;
                        // queryLocalInterface returns a local object when the binder lives in this
                        // process. If that object is already an AdChoices it is used directly;
                        // otherwise the binder is wrapped in a NativeAdImageProxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof AdChoices) {
                            image = (AdChoices) queryLocalInterface;
                        } else {
                            image = new NativeAdImageProxy(iBinder);
                        }
                    }
                    // Elements that are not an IBinder leave image null and are skipped.
                    if (image != null) {
                        this.images.add(new NativeImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdsLogBase.debug("", e);
        }
        try {
            List<?> list2 = this.nativeAd.getMediaList();
            if (list2 != null) {
                for (Object o : list2) {
                    IStatsProvider asset = null;
                    if (o instanceof IBinder) {
                        asset = MediaContentProxy.asInterface((IBinder) o);
                    }
                    if (asset != null) {
                        this.texts.add(new NativeMediaContent(asset));
                    }
                }
            }
        } catch (RemoteException e2) {
            AdsLogBase.debug("", e2);
        }
        // logo stays null when getAdChoices returns null or throws.
        NativeImage logo = null;
        try {
            AdChoices adChoices = this.nativeAd.getAdChoices();
            if (adChoices != null) {
                logo = new NativeImage(adChoices);
            }
        } catch (RemoteException e3) {
            AdsLogBase.debug("", e3);
        }
        this.logo = logo;
        try {
            if (this.nativeAd.getIcon() != null) {
                new NativeImageList(this.nativeAd.getIcon());
            }
        } catch (RemoteException e4) {
            AdsLogBase.debug("", e4);
        }
    }

}
