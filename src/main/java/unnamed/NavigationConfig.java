package unnamed;

import java.util.List;

/**
 * How navigations are reported when no ad web view does it (ErrorReporter2's fallback): whether
 * reporting is on, and the ping URL templates whose {NAVIGATION_URL} takes the visited address.
 */
public final class NavigationConfig {
    public final List urls;
    public final boolean enabled;

    public NavigationConfig(List urls, boolean enabled) {
        this.urls = urls;
        this.enabled = enabled;
    }
}
