package unnamed;

import android.os.Build;

/** What the platform reports about itself: its API level and the device's model name. */
public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int version = sdkInt;

    private PlatformInfo() {
    }

    /** The device's model name. */
    public static String getName() {
        return Build.MODEL;
    }
}
