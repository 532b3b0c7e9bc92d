package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** The ad and cast services' argument and thread checks, handed on to the served Preconditions. */
public final class Preconditions3 {

    private Preconditions3() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static String checkNotEmpty(String value, Object message) {
        return Preconditions.checkNotEmpty(value, message);
    }

    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }

    /** The message comes first here, the condition second. */
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
