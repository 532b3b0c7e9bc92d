/*
 * Logging contract with level checks for trace, debug and info, plus message methods for each
 * level from trace to verbose. Several of these are overloaded to take an exception or two
 * objects, and implementations decide the output.
 */
package unnamed;

import java.io.IOException;

public interface Logger3 {
   void log(Object message);

   boolean isTraceEnabled();

   void trace(String message);

   boolean isDebugEnabled();

   void debug(String message);

   boolean isInfoEnabled();

   void trace(Object first, Object second);

   String getName();

   void error(String message, Throwable throwable);

   void info(String message);

   void warn(String message);

   void warn(Exception exception, String message);

   void error(String message);

   void verbose(Object first, Object second);

   void error(Exception exception, String message);

   void verbose(Object... parts);

   void warn(String message, Exception exception);

   void error(String message, IOException exception);
}
