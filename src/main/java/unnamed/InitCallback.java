package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Start-up callbacks: kind 4 is the ad SDK's answer to AppLovinAdProvider.initialize2, after which
 * the provider may load its banner and interstitial.
 */
public final class InitCallback implements AppLovinSdk.SdkInitializationListener {
    public final int kind;
    public final Object target;

    public InitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        if (this.kind == 4) {
            ((AppLovinAdProvider) this.target).interstitialEnabled = true;
        }
    }
}
