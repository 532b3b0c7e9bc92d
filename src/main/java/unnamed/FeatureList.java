/*
 * A mutable usage message. newBuilder wraps one with an empty list and no report, the static
 * setters replace its fields, and copy makes a separate instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The features used, with the report head they are reported under. */
public final class FeatureList implements UsageMessageBuilder.Message {
    public List features = new ArrayList();
    public FeatureUsageReport report;

    public static UsageMessageBuilder newBuilder() {
        return new UsageMessageBuilder(new FeatureList());
    }

    public static void setFeatures(FeatureList list, List features) {
        // The given list is copied, so later changes to the caller's list do not reach this
        // message.
        list.features = new ArrayList(features);
    }

    public static void setReport(FeatureList list, FeatureUsageReport report) {
        list.report = report;
    }

    @Override
    public FeatureList copy() {
        FeatureList copy = new FeatureList();
        // The copy gets its own list but shares the same report object.
        copy.features = new ArrayList(features);
        copy.report = report;
        return copy;
    }

    @Override
    public String toString() {
        // For example, report R with features 1 and 2 prints "R [1, 2]".
        return report + " " + features;
    }
}
