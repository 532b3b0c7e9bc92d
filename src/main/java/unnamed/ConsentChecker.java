package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's reading of the user's DMA consent (the consent SDK is a stand-in too,
 * and records none): no consent is recorded here, so none is granted.
 */
public final class ConsentChecker {
    public final Context context;

    private ConsentChecker(Context context) {
        this.context = context;
    }

    public static ConsentChecker from(Context context) {
        return new ConsentChecker(context);
    }

    public boolean isGranted() {
        return false;
    }
}
