package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Null-safe equality and comparison under the names the files call. Every equality helper
 * compares with equals (two nulls are equal).
 */
public final class Objects2 {
    /** Owner of the function references that the files make to helpers outside a class. */
    public static final class Marker {
        private Marker() {
        }
    }

    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsString(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean pickMatching(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static boolean isSameDay(LocalDate a, LocalDate b) {
        return Objects.equals(a, b);
    }

    /** Drops the stack frames above the last call from the given class, so the trace starts at the caller. */
    public static <T extends Throwable> T trimStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        ArrayList<StackTraceElement> kept = new ArrayList<>();
        for (int i = last + 1; i < trace.length; i++) {
            kept.add(trace[i]);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
