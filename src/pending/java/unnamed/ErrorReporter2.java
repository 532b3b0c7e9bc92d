/*
 * Reports a navigated URL either through the ad web view's event channel or by pinging each
 * fallback URL template, and tells callers when neither channel would report.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public final class ErrorReporter2 {
    public boolean forceEnabled;
    public final Context context;
    public final AdWebView tracker;
    public final NavigationConfig fallback;

    public ErrorReporter2(Context context, AdWebView tracker) {
        this.context = context;
        this.tracker = tracker;
        fallback = new NavigationConfig(Collections.EMPTY_LIST, false);
    }

    public final void report(String url) {
        NavigationConfig fallback = this.fallback;
        AdWebView tracker = this.tracker;
        // The tracker is used whenever it exists, even when only the fallback flag made this test
        // pass.
        if (tracker != null && tracker.getSettings().reportNavigation || fallback.enabled) {
            if (url == null) {
                url = "";
            }
            if (tracker != null) {
                tracker.sendEvent(3, url, null);
                return;
            }
            if (fallback.enabled) {
                List urls = fallback.urls;
                if (urls != null) {
                    for (String template : (List<String>) urls) {
                        if (!TextUtils.isEmpty(template)) {
                            // The URL is encoded into the template's placeholder, so a navigated
                            // URL of a b becomes a%20b; blank templates are skipped.
                            String pingUrl = template.replace("{NAVIGATION_URL}", Uri.encode(url));
                            CookieLogger cookieLogger = App.instance.cookieLogger;
                            new PingRequest(context, "", pingUrl, null).start();
                        }
                    }
                }
            }
        }
    }

    public final boolean isEnabled() {
        AdWebView tracker = this.tracker;
        // Exactly the negation of the test in report, so this is true when report would do
        // nothing, or whenever forceEnabled is set.
        return (tracker == null || !tracker.getSettings().reportNavigation) && !fallback.enabled || forceEnabled;
    }
}
