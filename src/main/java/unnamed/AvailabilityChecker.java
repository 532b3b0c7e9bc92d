package unnamed;

import android.content.Context;

/** Tells whether Play services is there in at least the given version: 0 when it is, else why not. */
public interface AvailabilityChecker {
    int checkAvailability(int minApkVersion, Context context);
}
