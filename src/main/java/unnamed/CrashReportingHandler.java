/*
 * Uncaught-exception handler that passes each crash to an ExceptionReporter before handing it on
 * to the previously installed handler. Reporting always comes first, and the chained handler runs
 * whether reporting succeeds or fails. A null chained handler is skipped.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final ExceptionReporter reporter;

    public CrashReportingHandler(ExceptionReporter reporter, Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.reporter = reporter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        try {
            // If the reporter throws, its throwable is swallowed and only an error line is logged,
            // so the crash itself still reaches the chained handler below.
            reporter.report(th);
        } catch (Throwable throwable) {
            try {
                AdsLogBase.error("AdMob exception reporter failed reporting the exception.");
            } catch (Throwable it) {
                if (handler != null) {
                    handler.uncaughtException(thread, th);
                }
                throw it;
            }
        }
        if (handler != null) {
            handler.uncaughtException(thread, th);
        }
    }
}
