/*
 * Quits the Looper of whichever thread runs it, so it must run on that looper's thread.
 */
package unnamed;

import android.os.Looper;

public final class LooperQuitRunnable implements Runnable {
  @Override
  public final void run() {
    Looper.myLooper().quit();
  }
}
