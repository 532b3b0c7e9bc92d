/*
 * Holds one feature list as a logged message: newBuilder wraps a fresh event in a
 * UsageMessageBuilder, setFeatureList fills it, and toString prefixes the list's text.
 */
package unnamed;

/** The logged event that carries a feature list. */
public final class FeatureUsageEvent implements UsageMessageBuilder.Message {
    public FeatureList featureList;

    public static UsageMessageBuilder newBuilder() {
        return new UsageMessageBuilder(new FeatureUsageEvent());
    }

    public static void setFeatureList(FeatureUsageEvent event, FeatureList featureList) {
        event.featureList = featureList;
    }

    @Override
    public FeatureUsageEvent copy() {
        FeatureUsageEvent copy = new FeatureUsageEvent();
        // Only the reference is taken, so the copy and the original share one FeatureList.
        copy.featureList = featureList;
        return copy;
    }

    @Override
    public String toString() {
        return "feature usage " + featureList;
    }
}
