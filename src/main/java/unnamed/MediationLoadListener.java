package unnamed;

/** Stand-in for the ad SDK's internals: what a mediation adapter tells when its ad fails to load. */
public interface MediationLoadListener {
    void onLoadFailed(MediationError adError);
}
