package unnamed;

/**
 * Stand-in for a parcel type of the Google Mobile Ads SDK (not served, not rebuilt): the ad request's size and format details, as
 * AdRequestOptions carries them from its builder, and the query-info request that NetworkFetcher
 * hands its generator (format, request, version). No other request is built here.
 */
public final class AdRequestInfo {
    public final String adString;
    public final String format;
    public final AdRequestConfig adSize;
    public final ServiceRequest request;
    public final int version;
    public final String requestAgent;

    public AdRequestInfo(String adString, String format, AdRequestConfig adSize, ServiceRequest request, int version, String requestAgent) {
        this.adString = adString;
        this.format = format;
        this.adSize = adSize;
        this.request = request;
        this.version = version;
        this.requestAgent = requestAgent;
    }

    /** The request info read back from its JSON form (UriCryptoHelper.fromJson); keys are the field names. */
    public AdRequestInfo(org.json.JSONObject json) {
        this(json.optString("adString", null), json.optString("format", null), null, null, json.optInt("version"), json.optString("requestAgent", null));
    }
}
