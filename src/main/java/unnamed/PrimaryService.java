package unnamed;

/** Stand-in for the ad SDK's internals: the primary service of an ad request, kept as its factory hands it in. No ad is ever really loaded. */
public final class PrimaryService {
    public final ClockSource config;
    public final String adBreakId;
    public final AdapterResponseInfoCollector responseInfo;
    public final AdRequestMetadata metadata;
    public final String advertiserName;

    public PrimaryService(ClockSource config, String adBreakId, AdapterResponseInfoCollector responseInfo, AdRequestMetadata metadata, String advertiserName) {
        this.config = config;
        this.adBreakId = adBreakId;
        this.responseInfo = responseInfo;
        this.metadata = metadata;
        this.advertiserName = advertiserName;
    }
}
