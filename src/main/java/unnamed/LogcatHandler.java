/*
 * Bridges java.util.logging to Android logcat. Each record is mapped to a logcat priority and tag,
 * and skipped when that tag is not loggable at that priority. Otherwise it is written line by line
 * in chunks of at most 4000 characters.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/** {@link Handler} that writes to logcat with tags mapped from loggers. */
public final class LogcatHandler extends Handler {

  public static final LogcatHandler INSTANCE = new LogcatHandler();

  static final int MAX_STRING_LENGTH = 4000;

  @Override
  public void close() {
    // no-op
  }

  @Override
  public void flush() {
    // no-op
  }

  @Override
  public void publish(LogRecord record) {
    String name = record.getLoggerName();
    final int priority;
    // Levels above INFO, such as WARNING and SEVERE, map to WARN; levels below, such as FINE, map
    // to DEBUG.
    if (record.getLevel().intValue() > Level.INFO.intValue()) {
      priority = Log.WARN;
    } else if (record.getLevel().intValue() == Level.INFO.intValue()) {
      priority = Log.INFO;
    } else {
      priority = Log.DEBUG;
    }

    String msg = record.getMessage();
    Throwable tr = record.getThrown();
    String tag = LoggerTags.tags.get(name);
    // Loggers without a mapped tag use their name cut to 23 characters.
    if (tag == null) tag = StringTake.truncate(23, name);
    if (!Log.isLoggable(tag, priority)) {
      return;
    }
    if (tr != null) {
      msg = msg + "\n" + Log.getStackTraceString(tr);
    }
    // Logs each line separately, split into chunks of at most MAX_STRING_LENGTH characters.
    int index = 0;
    int length = msg.length();
    while (index < length) {
      int nextNewline = StringUtils.indexOf(msg, '\n', index, 4);
      if (nextNewline == -1) {
        nextNewline = length;
      }
      // A 9000-character line prints as 4000, 4000 and 1000; an empty line still prints once as an
      // empty string.
      do {
        int end = Math.min(nextNewline, index + MAX_STRING_LENGTH);
        Log.println(priority, tag, msg.substring(index, end));
        index = end;
      } while (index < nextNewline);
      // Steps over the newline itself.
      index++;
    }
  }
}
