package unnamed;

import android.content.Context;

/** The context the ad service clients bind with: the application's, which outlives the caller's. */
public final class ClientSettings {
    private ClientSettings() {
    }

    public static Context fromContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
