package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The Play services checks (main thread, non-empty, non-null, state) under the name that the cast
 * and ad code use; each hands on to Play services' Preconditions.
 */
public final class Preconditions3 {
    private Preconditions3() {
    }

    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }

    public static String checkNotEmpty(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Throws IllegalStateException with the message when the condition fails. */
    public static void checkState(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }
}
