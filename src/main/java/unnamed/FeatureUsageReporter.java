package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.logging.Logger;

/**
 * Reports which features the app used (TaskRunnable2, kind 9, uploads the report and moves the
 * detection times to the reported keys). Stand-in for the analytics logging service, which is not
 * served here: its sender logs each event and sends it nowhere.
 */
public final class FeatureUsageReporter {
    public static final Logger log = Logger.getLogger("FeatureUsageAnalytics");
    public static String packageName;

    public final HashSet features = new HashSet();
    public final HashSet reportedFeatures = new HashSet();
    public final SharedPreferences prefs;
    public final String appId;
    public final Sender sender = (event, logSource) -> log.info("Feature usage (log source " + logSource + ", no logging service): " + event);
    public long lastReportTime;

    public FeatureUsageReporter(SharedPreferences prefs, String appId) {
        this.prefs = prefs;
        this.appId = appId;
        this.lastReportTime = prefs.getLong("feature_usage_last_report_time", 0L);
    }

    /** Sends a logged event under its log source. */
    public interface Sender {
        void send(Object event, int logSource);
    }
}
