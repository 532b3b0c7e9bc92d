package unnamed;

/** Told by a mediation adapter that the ad it was asked for failed to load, and why. */
public interface MediationListener {
    void onAdLoadFailed(AdError error);
}
