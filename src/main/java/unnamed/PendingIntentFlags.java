package unnamed;

import android.os.Build;

/**
 * Version-aware PendingIntent flag constants.
 * MUTABLE_FLAG is PendingIntent.FLAG_MUTABLE on API 31+, else 0.
 */
public final class PendingIntentFlags {

    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? 1 << 25 // 0x2000000
            : 0;

}
