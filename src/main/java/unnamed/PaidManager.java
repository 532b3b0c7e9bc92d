package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's paid-event ID service (the ad SDK is not served): no such service runs
 * here, so it holds no ID, a read gives none and a reset has nothing to clear.
 */
public final class PaidManager {
    private static PaidManager instance;

    private PaidManager() {
    }

    public static synchronized PaidManager getInstance(Context context) {
        if (instance == null) {
            instance = new PaidManager();
        }
        return instance;
    }

    public AppIdInfo read(long timeoutMs, boolean restricted) throws IOException {
        return new AppIdInfo();
    }

    public void reset() {
    }
}
