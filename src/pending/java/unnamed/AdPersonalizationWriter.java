package unnamed;

public final class AdPersonalizationWriter implements JsonCallback {
    public final boolean personalizedAds;

    public AdPersonalizationWriter(boolean personalizedAds) {
        this.personalizedAds = personalizedAds;
    }

    @Override
    public void onStart(Object params) {
    }

    /**
     * Writes "adid_p" as "1" when personalized ads are allowed, otherwise "0".
     */
    @Override
    public void writeParams(Object params) {
        ((BundleHolder) params).bundle.putString("adid_p", this.personalizedAds ? "1" : "0");
    }
}
