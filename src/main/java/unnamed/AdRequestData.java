package unnamed;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so the request a banner is asked to load. */
public final class AdRequestData {
    public final com.google.android.gms.ads.AdRequest request;

    public AdRequestData(com.google.android.gms.ads.AdRequest request) {
        this.request = request;
    }
}
