/*
 * Hands an uncaught exception to two handlers, always the first and then the second, on the same
 * thread and with the same throwable.
 */
package unnamed;

public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final Thread.UncaughtExceptionHandler firstHandler;
   public final Thread.UncaughtExceptionHandler secondHandler;

   public ChainedExceptionHandler(Thread.UncaughtExceptionHandler firstHandler, Thread.UncaughtExceptionHandler secondHandler) {
      this.firstHandler = firstHandler;
      this.secondHandler = secondHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable error) {
      Thread.UncaughtExceptionHandler second = this.secondHandler;

      // The finally block runs the second handler even when the first throws; that first exception
      // then propagates unless the second handler throws as well.
      try {
         this.firstHandler.uncaughtException(thread, error);
      } finally {
         second.uncaughtException(thread, error);
      }

   }
}
