package unnamed;

/** Told the error an ad request failed with. */
public interface AdErrorListener {
    void onAdFailed(AdError error);
}
