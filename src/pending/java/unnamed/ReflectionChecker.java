package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Looks through the watched list (LogHub.WATCHED, a WatchedListWriter): SwitchAction2 22 asks
 * whether it holds an adult item and then has the home rows rebuilt.
 */
public final class ReflectionChecker {
    public static final ReflectionChecker INSTANCE = new ReflectionChecker();

    private ReflectionChecker() {
    }

    /** Whether any watched entry passes the test. */
    public boolean check(Function1 test) {
        LogEvent event = LogHub.WATCHED.get();
        WatchedListWriter stored = event != null ? (WatchedListWriter) event.data : null;
        if (stored == null) {
            return false;
        }
        for (Object entry : stored.entries) {
            if (Boolean.TRUE.equals(test.invoke(entry))) {
                return true;
            }
        }
        return false;
    }
}
