/*
 * Carries a report's package name and application id as a message that newBuilder wraps in a
 * UsageMessageBuilder; the static setters fill the two fields, and toString joins them with a
 * space.
 */
package unnamed;

/** The head of a feature usage report: the reporting app's package and its application id. */
public final class FeatureUsageReport implements UsageMessageBuilder.Message {
    /**
     * Both fields start as empty strings, so a report whose setters never ran still copies and
     * prints without a null.
     */
    public String packageName = "";
    public String appId = "";

    public static UsageMessageBuilder newBuilder() {
        return new UsageMessageBuilder(new FeatureUsageReport());
    }

    public static void setPackage(FeatureUsageReport report, String packageName) {
        report.packageName = packageName;
    }

    public static void setAppId(FeatureUsageReport report, String appId) {
        report.appId = appId;
    }

    @Override
    public FeatureUsageReport copy() {
        FeatureUsageReport copy = new FeatureUsageReport();
        copy.packageName = packageName;
        copy.appId = appId;
        return copy;
    }

    @Override
    public String toString() {
        return packageName + " " + appId;
    }
}
