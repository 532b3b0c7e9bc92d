package unnamed;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's internals: reads the WebView cookie the ad request carries (kind 0).
 * No ad host is named on this build, so there is no cookie to read: it answers the empty string.
 */
public final class CookieCallable implements Callable<String> {
    public final int kind;
    public final CookieManager cookieManager;

    public CookieCallable(int kind, CookieManager cookieManager) {
        this.kind = kind;
        this.cookieManager = cookieManager;
    }

    @Override
    public String call() {
        return "";
    }
}
