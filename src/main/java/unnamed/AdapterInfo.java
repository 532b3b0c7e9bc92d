package unnamed;

/** A stand-in for the ad SDK's internals: what is known of one adapter or response. */
public final class AdapterInfo {
    public final String responseId;
    public VersionInfo sdkVersion;
    public VersionInfo adapterVersion;
    public boolean initialized;

    public AdapterInfo(String responseId) {
        this.responseId = responseId;
    }
}
