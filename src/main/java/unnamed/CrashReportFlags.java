package unnamed;

/**
 * Stand-in for the ad SDK's internals: the flag that says whether a throwable caught while running a
 * command on the main thread is reported (MainThreadExecutor); off, as the other on/off flags.
 */
public final class CrashReportFlags {
    public static final BooleanFlagDefinition reportMainThreadCrashes = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:report_main_thread_crashes");

    private CrashReportFlags() {
    }
}
