/*
 * Maps short "@" ids to browser or player user-agent strings. Chrome and Firefox major versions
 * grow by one for each whole 30-day interval after a fixed base time. Safari's version comes from
 * the current UTC year and month, and VLC is fixed. userAgentNames gives display labels in
 * insertion order. An id not in the switch is returned unchanged.
 */
package unnamed;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public final class UserAgents {
	public static final LinkedHashMap<String, String> userAgentNames;
	static {
		userAgentNames = MapUtils.linkedMapOf(new KotlinPair<>("@chrome", "Chrome (Windows)"), new KotlinPair<>("@firefox", "Firefox (Windows)"), new KotlinPair<>("@safari", "Safari (macOS)"), new KotlinPair<>("@chrome-android", "Chrome (Android)"), new KotlinPair<>("@vlc", "VLC"));
	}

	public static String userAgentFor(String id) {
		// Needed because a switch on a null String throws NullPointerException.
		if (id == null)
			return null;

        switch (id) {
            case "@chrome":
			    return chromeUserAgent();
            case "@firefox": {
                long firefoxBaseTimeMs = 1765238400000L;
                // The L suffix keeps the product in long arithmetic. 2,592,000,000 ms would
                // overflow an int.
                long firefoxReleaseIntervalMs = 30L * 24 * 60 * 60 * 1000;
                // Example: 65 days after the base time, 65 / 30 = 2 whole intervals, giving
                // Firefox 148. Before the base time the negative count is clamped to 0.
                int firefoxReleases = (int) ((System.currentTimeMillis() - firefoxBaseTimeMs) / firefoxReleaseIntervalMs);
                if (firefoxReleases < 0)
                    firefoxReleases = 0;
                int firefoxMajor = 146 + firefoxReleases;

                return "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:" + firefoxMajor + ".0) Gecko/20100101 Firefox/" + firefoxMajor + ".0";
            }
            case "@safari": {
                java.util.Calendar now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                int year = now.get(java.util.Calendar.YEAR);
                int month = now.get(java.util.Calendar.MONTH);
                // Calendar.MONTH is zero-based, so SEPTEMBER is 8. The version is year minus 2000,
                // plus one from September through December.
                int minor = (year - 2000) + (month >= java.util.Calendar.SEPTEMBER ? 1 : 0);
                return "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/" + minor + ".0 Safari/605.1.15";
            }
            case "@chrome-android": {
                long chromeBaseTimeMs = 1764633600000L;
                long chromeReleaseIntervalMs = 30L * 24 * 60 * 60 * 1000;
                // Same version rule as chromeUserAgent, but with an Android mobile platform
                // string.
                int releases = (int) ((System.currentTimeMillis() - chromeBaseTimeMs) / chromeReleaseIntervalMs);
                if (releases < 0)
                    releases = 0;
                int major = 143 + releases;
                return "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/" + major + ".0.0.0 Mobile Safari/537.36";
            }
            case "@vlc":
                return "VLC/3.0.21 LibVLC/3.0.21";
        }

        return id;
	}

	public static String chromeUserAgent() {
		long chromeBaseTimeMs = 1764633600000L;
		long chromeReleaseIntervalMs = 30L * 24 * 60 * 60 * 1000;
		// Example: 31 days after the base time is 1 interval, giving Chrome 144. Any time before
		// the base time gives 143.
		int releases = (int) ((System.currentTimeMillis() - chromeBaseTimeMs) / chromeReleaseIntervalMs);
		if (releases < 0)
			releases = 0;
		int major = 143 + releases;

		return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/" + major + ".0.0.0 Safari/537.36";
	}
}
