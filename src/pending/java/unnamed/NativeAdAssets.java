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
 */
public final class NativeAdAssets {

    public final AdInterface nativeAd;

    public final ListenerHolder videoController;

    public final ArrayList<AdImage> images;

    public final ArrayList<AdAsset> texts;

    public final AdImage logo;

    public NativeAdAssets(AdInterface nativeAd) {
        this.nativeAd = nativeAd;
        this.videoController = new ListenerHolder();
        this.images = new ArrayList<>();
        this.texts = new ArrayList<>();
        try {
            List<?> list = this.nativeAd.getImages();
            if (list != null) {
                for (Object o : list) {
                    NativeAdImage image = null;
                    if (o instanceof IBinder) {
                        IBinder iBinder = (IBinder) o;
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeAdImage) {
                            image = (NativeAdImage) queryLocalInterface;
                        } else {
                            image = new NativeAdImageProxy(iBinder);
                        }
                    }
                    if (image != null) {
                        this.images.add(new AdImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            Log4.d("", e);
        }
        try {
            List<?> list2 = this.nativeAd.getMediaList();
            if (list2 != null) {
                for (Object o : list2) {
                    RemoteAdAsset asset = null;
                    if (o instanceof IBinder) {
                        asset = RemoteAdAssetStub.asInterface((IBinder) o);
                    }
                    if (asset != null) {
                        this.texts.add(new AdAsset(asset));
                    }
                }
            }
        } catch (RemoteException e2) {
            Log4.d("", e2);
        }
        AdImage logo = null;
        try {
            NativeAdImage adChoices = this.nativeAd.getAdChoices();
            if (adChoices != null) {
                logo = new AdImage(adChoices);
            }
        } catch (RemoteException e3) {
            Log4.d("", e3);
        }
        this.logo = logo;
        try {
            if (this.nativeAd.getIcon() != null) {
                new AdIcon(this.nativeAd.getIcon());
            }
        } catch (RemoteException e4) {
            Log4.d("", e4);
        }
    }

}
