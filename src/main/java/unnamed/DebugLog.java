/*
 * Writes verbose log lines only when level 2 is enabled and the verbose flag is on. Messages
 * longer than 4000 characters are split into consecutive log lines.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;

public final class DebugLog extends AdsLogBase {
  /** Splits a long message into pieces of at most 4000 characters (the longest a log line takes). */
  static final Splitter matcher = new Splitter((splitter, sequence) -> new SplitTokenIterator(sequence));

  public static boolean isLoggable() {
    // Both conditions must hold, so turning off either the level or the flag silences logChunked
    // and logThrowable.
    return AdsLogBase.isLevelEnabled(2) && (Boolean) AdsFlags.verboseLogFlag.get();
  }

  public static void logChunked(String msg) {
    if (isLoggable()) {
      // Null and short messages go out in a single call, so the splitter runs only for text over
      // the limit, such as a 9000-character message that becomes three lines.
      if (msg == null || msg.length() <= 4000) {
        Log.v("", msg);
      } else {
        Splitter splitter = matcher;
        Iterator parts = splitter.strategy.split(splitter, msg);
        boolean first = true;
        // Each piece is logged as its own line in the order the splitter yields it.
        while (((DelimitedSplitIterator)parts).hasNext()) {
          String chunk = (String) ((DelimitedSplitIterator)parts).next();
          if (first) {
            Log.v("", chunk);
          } else {
            Log.v("", chunk);
          }
          first = false;
        }
      }
    }
  }

  public static void logThrowable(String msg, Throwable error) {
    if (isLoggable()) {
      Log.v("", msg, error);
    }
  }
}
