package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * HTTP answers to a portal login after which asking again is pointless: the credentials are
 * refused (401) or the account is barred (403, which XtreamProvider.login also gives a blocked
 * account).
 */
public final class ErrorCodes {
    public static final List<Integer> FATAL_CODES = Arrays.asList(401, 403);

    private ErrorCodes() {
    }

    /** A failure that carries only its numbered code (ThemeLoadTask reports code 1: no provider of the theme's type). */
    public static IllegalStateException of(int code) {
        return new IllegalStateException("Error code " + code);
    }
}
