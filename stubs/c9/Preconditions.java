/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package c9;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {
    }

    /** Checks an argument. */
    public static void a(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Checks that the caller runs on the main thread. */
    public static void d(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Checks a state. */
    public static void k(String message, boolean valid) {
        if (!valid) {
            throw new IllegalStateException(message);
        }
    }
}
