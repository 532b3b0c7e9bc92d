package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's consent signal (SignalCallable2 kind 1, ContextTaskProvider's type
 * 18): it keeps the stored consent string, the fc consent and the IAB consent bundle (null when
 * the IAB flag is off); the keys the SDK writes them under are its own and not rebuilt here, so
 * it writes nothing into the request (as SignalCallback).
 */
public final class ConsentResult implements BundleWriter {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsent;

    public ConsentResult(String consentString, String fcConsent, Bundle iabConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsent = iabConsent;
    }

    @Override
    public void writeExtras(Object target) {
    }

    @Override
    public void writeBundle(Object target) {
    }
}
