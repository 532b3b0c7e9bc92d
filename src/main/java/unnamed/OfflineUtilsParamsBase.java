package unnamed;

import android.app.Activity;

/** Stand-in for the ad SDK's internals: what an offline ad's notification is shown with (OfflineUtilsParams holds the values). */
public abstract class OfflineUtilsParamsBase {
    public abstract Activity getActivity();

    public abstract AdOverlay getAdOverlay();

    public abstract String getLabel();

    public abstract String getUri();
}
