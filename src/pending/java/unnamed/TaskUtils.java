package unnamed;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

public final class TaskUtils {
   public static long retryDelay;
   public static long requestTimeout;
   public static final mo4 mainHandler = new mo4<>(new ProvisionFactory(25));
   public static final mo4 scheduler = new mo4<>(new ConfigSupplier(25));

   public static long getRetryDelay() {
      return retryDelay;
   }

   public static boolean isNetworkError(Throwable throwable) {
      // OutOfMemoryError and DeadSystemException are also treated as not worth reporting.
      if (throwable instanceof SocketTimeoutException || throwable instanceof SocketException || throwable instanceof UnknownHostException || throwable instanceof MalformedURLException || throwable instanceof SSLException || throwable instanceof FileNotFoundException) {
         return true;
      } else if (throwable instanceof OutOfMemoryError) {
         return true;
      } else {
         String className = throwable != null ? throwable.getClass().getName() : null;
         // The match is on the class name, so the class is never referenced directly.
         return nc2.a(className, "android.os.DeadSystemException");
      }
   }

   public static void logError(Exception exception, String param) {
      // Skipped when the exception or its direct cause matches. Deeper causes are not checked.
      if (!isNetworkError(exception) && !isNetworkError(exception.getCause())) {
         CopyOnWriteArrayList<AnalyticsTracker> sinks = Analytics2.trackers;
         Map map;
         if (param != null) {
            map = Collections.singletonMap("param", param);
         } else {
            map = bm1.a;
         }

         // The map is built even when analytics are disabled. In that case no sink is called.
         if (Analytics2.enabled) {
            for (AnalyticsTracker sink : Analytics2.trackers) {
               sink.logException(exception, map);
            }
         }
      }
   }

   public static void logException(Exception exception) {
      logError(exception, null);
   }

   /**
    * The delay is in milliseconds, and the task runs wrapped on the shared scheduler.
    */
   public static void scheduleDelayed(long delay, xy1 task) {
      ((ScheduledThreadPoolExecutor) scheduler.getValue()).schedule(new GlowFrameRunnable(4, task), delay, TimeUnit.MILLISECONDS);
   }

   public static void schedule2(xy1 task) {
      // Fixed delay of 10 ms.
      scheduleDelayed(Integer.valueOf(10).longValue(), task);
   }
}
