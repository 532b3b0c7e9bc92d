package unnamed;

import android.app.Application;

/**
 * Caches the name of the current process after the first lookup.
 */
public final class ProcessNameHolder {
  public static volatile String processName;

  /**
   * Returns the name of the current process.
   */
  public static final String getProcessName() {
    // Concurrent first calls may each do the lookup. volatile makes the stored name visible to
    // other threads.
    String cachedProcessName = processName;
    if (cachedProcessName == null ) {
      cachedProcessName = Application.getProcessName();
      processName = cachedProcessName;
    }
    return cachedProcessName;
  }

}
