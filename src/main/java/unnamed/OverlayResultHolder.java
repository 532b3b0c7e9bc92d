package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Stand-in for the ad SDK's internals: holds the overlay info once it is built (null before). */
public final class OverlayResultHolder {
    public AdOverlayInfoParcel info;

    public synchronized void set(AdOverlayInfoParcel info) {
        this.info = info;
    }

    public synchronized AdOverlayInfoParcel get() {
        return info;
    }
}
