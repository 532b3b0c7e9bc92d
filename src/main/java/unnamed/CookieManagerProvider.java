/*
 * Returns the app's WebView CookieManager, or null when the process runs as UID 0 or 1000 or when
 * CookieManager.getInstance throws; a failure is logged and sent to the app's error reporter.
 */
package unnamed;

import android.webkit.CookieManager;

public class CookieManagerProvider extends BaseWebViewClient {
  public final CookieManager getCookieManager() {
    App instance = App.INSTANCE;
    CookieLogger cookieLogger = instance.cookieLogger;
    int myUid = android.os.Process.myUid();
    // Root and system processes get no CookieManager
    if (myUid == 0 || myUid == 1000) {
      return null;
    }
    try {
      return CookieManager.getInstance();
    } catch (Throwable th) {
      AdsLogBase.error("Failed to obtain CookieManager.", th);
      instance.errorReporter.report("ApiLevelUtil.getCookieManager", th);
      return null;
    }
  }
}
