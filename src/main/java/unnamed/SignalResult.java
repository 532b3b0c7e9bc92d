package unnamed;

/**
 * The app's consent and build signal: DMA consent, cookie consent, the SDK version string, whether
 * the app runs as root or system (OEM), its target SDK, the ads module's two versions and the key.
 */
public final class SignalResult {
    public final boolean dmaConsent;
    public final boolean cookieConsent;
    public final String versionString;
    public final boolean oem;
    public final int targetSdk;
    public final int localModuleVersion;
    public final int remoteModuleVersion;
    public final String key;

    public SignalResult(boolean dmaConsent, boolean cookieConsent, String versionString, boolean oem, int targetSdk, int localModuleVersion, int remoteModuleVersion, String key) {
        this.dmaConsent = dmaConsent;
        this.cookieConsent = cookieConsent;
        this.versionString = versionString;
        this.oem = oem;
        this.targetSdk = targetSdk;
        this.localModuleVersion = localModuleVersion;
        this.remoteModuleVersion = remoteModuleVersion;
        this.key = key;
    }
}
