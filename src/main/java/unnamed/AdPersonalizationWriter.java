/*
 * Puts the personalized-ads flag into the holder's bundle under "adid_p", as "1" when set and "0"
 * otherwise; writeExtras writes nothing.
 */
package unnamed;

public final class AdPersonalizationWriter implements BundleWriter {
    public final boolean personalizedAds;

    public AdPersonalizationWriter(boolean personalizedAds) {
        this.personalizedAds = personalizedAds;
    }

    @Override
    public void writeExtras(Object params) {
    }

    @Override
    public void writeBundle(Object params) {
        ((BundleHolder) params).bundle.putString("adid_p", this.personalizedAds ? "1" : "0");
    }
}
