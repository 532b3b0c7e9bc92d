package unnamed;

/** Takes an exception that escaped a thread, before the default handler sees it (CrashReportingHandler). */
public interface ExceptionReporter {
    void report(Throwable throwable);
}
