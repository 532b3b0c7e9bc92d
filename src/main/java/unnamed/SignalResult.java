package unnamed;

/**
 * The app's consent and build signal: DMA consent, cookie consent, the SDK version string, whether
 * the app runs as root or system (OEM), its target SDK, the ads module's two versions and the key;
 * or, built by kind, the token signal that SignalFetcher gives.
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

    /** The kind of a kind-built result (SignalFetcher's token signal), -1 for the consent signal. */
    public final int kind;
    /** The kind-built result's value (the token; none while the SDK's token service is not rebuilt). */
    public final Object value;
    /** Whether a source's signal was had (false for ContentResolverSignals' empty answer). */
    public final boolean available;

    /** A kind-built result: kind 1 is the token signal, with its token (null for none). */
    public SignalResult(int kind, Object value) {
        this(false, false, null, false, 0, 0, 0, null, kind, value, true);
    }

    /** A source's signal value and whether it was had (ContentResolverSignals: null, false when off). */
    public SignalResult(Object value, boolean available) {
        this(false, false, null, false, 0, 0, 0, null, -1, value, available);
    }

    public SignalResult(boolean dmaConsent, boolean cookieConsent, String versionString, boolean oem, int targetSdk, int localModuleVersion, int remoteModuleVersion, String key) {
        this(dmaConsent, cookieConsent, versionString, oem, targetSdk, localModuleVersion, remoteModuleVersion, key, -1, null, true);
    }

    private SignalResult(boolean dmaConsent, boolean cookieConsent, String versionString, boolean oem, int targetSdk, int localModuleVersion, int remoteModuleVersion, String key, int kind, Object value, boolean available) {
        this.kind = kind;
        this.available = available;
        this.value = value;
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
