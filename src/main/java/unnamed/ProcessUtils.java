/*
 * Holds the main-process constant and calls LoggerTags.withPrefix with "ProcessUtils" once on
 * class load.
 */
package unnamed;

public final class ProcessUtils {
   public static final int MAIN_PROCESS = 0;

   static {
      LoggerTags.withPrefix("ProcessUtils");
   }
}
