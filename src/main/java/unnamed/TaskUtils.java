package unnamed;

import android.os.Handler;
import android.os.Looper;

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
   /** The handler of the main thread, made on first use. */
   public static final SynchronizedLazy<Handler> mainHandler = new SynchronizedLazy<>(() -> new Handler(Looper.getMainLooper()));
   public static final SynchronizedLazy scheduler = new SynchronizedLazy<>(new ConfigSupplier(25));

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
         return Objects2.areEqual(className, "android.os.DeadSystemException");
      }
   }

   public static void logError(Exception exception, String param) {
      // Skipped when the exception or its direct cause matches. Deeper causes are not checked.
      if (!isNetworkError(exception) && !isNetworkError(exception.getCause())) {
         CopyOnWriteArrayList<AnalyticsTracker> sinks = AnalyticsTrackers.trackers;
         Map map;
         if (param != null) {
            map = Collections.singletonMap("param", param);
         } else {
            map = Collections.emptyMap();
         }

         // The map is built even when analytics are disabled. In that case no sink is called.
         if (AnalyticsTrackers.enabled) {
            for (AnalyticsTracker sink : AnalyticsTrackers.trackers) {
               sink.logException(exception, map);
            }
         }
      }
   }

   public static void logException(Exception exception) {
      logError(exception, null);
   }

   /** Logs the exception as logError does, then shows its message in a toast. */
   public static void logBugAndToast(Exception exception, String param) {
      logError(exception, param);
      UiUtils.showSnackbar(null, String.valueOf(exception.getMessage()), null);
   }

   /**
    * The delay is in milliseconds, and the task runs wrapped on the shared scheduler.
    */
   public static void scheduleDelayed(long delay, KtFunction0 task) {
      ((ScheduledThreadPoolExecutor) scheduler.getValue()).schedule(new GlowFrameRunnable(4, task), delay, TimeUnit.MILLISECONDS);
   }

   public static void schedule2(KtFunction0 task) {
      // Fixed delay of 10 ms.
      scheduleDelayed(Integer.valueOf(10).longValue(), task);
   }

   /** Runs the task on the shared scheduler's threads, at once. */
   public static void execute(KtFunction0 task) {
      ((ScheduledThreadPoolExecutor) scheduler.getValue()).execute(new GlowFrameRunnable(4, task));
   }

   /** Runs the task off the main thread at once (TaskInvoker2 kind 8's name for execute). */
   public static void runAsync(KtFunction0 task) {
      execute(task);
   }

   /** Runs the task on the main thread, after what is already queued there. */
   public static void post(KtFunction0 task) {
      mainHandler.getValue().post(new GlowFrameRunnable(4, task));
   }

   public static void postDelayed(long delayMs, KtFunction0 task) {
      mainHandler.getValue().postDelayed(new GlowFrameRunnable(4, task), delayMs);
   }

   /** Runs the runnable at once when called on the main thread, else posts it there. */
   public static void runOnUiThread(Runnable task) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         task.run();
      } else {
         mainHandler.getValue().post(task);
      }
   }

   /** Runs the task at once when called on the main thread, else posts it there. */
   public static void runOnMainThread(KtFunction0 task) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         task.invoke();
      } else {
         post(task);
      }
   }
}
