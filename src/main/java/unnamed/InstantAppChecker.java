package unnamed;

import android.content.Context;

/** Utility class for determining whether an app is Android Instant App based. */
public final class InstantAppChecker {
  /** Cache the latest applicationContext. */
  public static Context cachedContext;

  /** Cache the latest Boolean result for {@link #cachedContext}. */
  public static Boolean cachedInstantApp;

  /**
   * Checks whether an app is Android Instant App or not. The result is cached for the last
   * application context checked.
   *
   * @param context used to perform the check
   * @return whether an app is Android Instant App or not
   */
  public static synchronized boolean isInstantApp2(Context context) {
    Context applicationContext = context.getApplicationContext();
    // A cache hit needs the very same application context object, not just an equal one.
    if (cachedContext != null && cachedInstantApp != null && cachedContext == applicationContext) {
      return cachedInstantApp;
    }
    cachedInstantApp = null;
    // Being synchronized, the check and the cache update cannot interleave between threads.
    cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
    cachedContext = applicationContext;
    return cachedInstantApp;
  }
}
