/*
 * Declares six shared flag entries, each pairing a string key with a default value: five long
 * defaults and one boolean that defaults to true.
 */
package unnamed;

public final class ContentFetchFlags {
    /**
     * ofLong takes the default before the key, while ofBoolean takes the key first and the default
     * second.
     */
    public static final WireBuffer contentAgeWeight = WireBuffer.ofLong(1L, "gads:content_age_weight");
    public static final WireBuffer enableContentFetching = WireBuffer.ofBoolean("gads:enable_content_fetching", true);
    public static final WireBuffer fingerprintNumber = WireBuffer.ofLong(10L, "gads:fingerprint_number");
    public static final WireBuffer contentLengthWeight = WireBuffer.ofLong(1L, "gads:content_length_weight");
    public static final WireBuffer minContentLength = WireBuffer.ofLong(11L, "gads:min_content_len");
    public static final WireBuffer sleepSeconds = WireBuffer.ofLong(10L, "gads:sleep_sec");
}
